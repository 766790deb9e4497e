/*
 * Shows a signed-in customer's pension products as a summary of assets and income over a
 * pull-to-refresh list with three tabs. productType picks what onRefresh loads. Type 0 asks for
 * the product list at once. Types 1 and 2 go through initViews, whose user check (action 4) then
 * asks for confirmed holdings (action 0) or the customer's own products (action 2). Every network
 * response arrives in onDataLoaded and is told apart by its action code. That method fills
 * productList, which the adapter shows, and then notifies the adapter. onActivityResult restarts
 * this flow after a policy switch, a signing step or a purchase.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.OnRefreshLoadListener;
import com.sylarix.mobile.widget.XListView;
import com.sylarix.mobilebiz.chinalife.adapter.PensionProductAdapter;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.PensionProductInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人养老产品界面
 */
public class PensionProductsLogin extends BaseActivity implements OnRefreshLoadListener { 

	/** 总资产 */
	private TextView totalAssetsView;

	/** 当前待收益 */
	private TextView preIncomeView;

	/** 累计收益 */
	private TextView allIncomeView;

	/** 总资产区域 */
	private LinearLayout assetsLayout;

	/** 当前待收益区域 */
	private LinearLayout incomeLayout;

	/**
	 * Tab buttons; onCreate gives each one a listener that receives this activity, and then clicks
	 * the middle tab to start the first load.
	 */
	private RadioButton tabOneButton;

	private RadioButton tabTwoButton;

	/**
	 * Clicked from code when the purchase screen returns result code 1000, which reruns this tab's
	 * load.
	 */
	private RadioButton tabThreeButton;

	/** 列表 */
	XListView listView;

	/**
	 * Placeholder view; onRefresh shows it only when productType is 2 and hides it for types 0 and
	 * 1.
	 */
	RelativeLayout noproductsContainer;

	// 当前登录用户信息
	CustomerInfo customerInfo;

	/**
	 * Picks which request chain onRefresh starts and which mode the adapter is built with; it is
	 * also sent to the purchase screen as the "productItem" extra.
	 */
	int productType;

	String invitationCode;

	String tradePassword;

	/**
	 * The one list handed to every adapter built in onRefresh, so clearing it or adding to it is
	 * what changes the rows on screen.
	 */
	ArrayList<PensionProductInfo> productList = new ArrayList<PensionProductInfo>();

	/**
	 * Rebuilt on every onRefresh with the current productType; the purchase branch reads the
	 * selected item from it.
	 */
	PensionProductAdapter productAdapter;

	/**
	 * Index of the row that the purchase branch (action 3) takes from the adapter; it starts at 0.
	 */
	int selectedPosition = 0;

	/**
	 * Read from the "loginEnter" intent extra; when a policy switch leaves no policy, it decides
	 * whether PensionProductsActivity is started before this screen closes.
	 */
	private boolean fromLoginEnter;
	
	/**
	 * Invitation-code input and its confirm button; the button's listener gets this activity.
	 */
	EditText inputField;
	private Button confirmButton;

	/**
	 * Handles every response by its action code. A failed result only shows the error dialog, so
	 * the list and the totals stay as they were.
	 */
	@Override
	public void onDataLoaded(int action, ApiResult result) { 
		super.onDataLoaded(action, result);

		if (!result.isSuccess()) {
			// 错误处理
			DialogUtils.showError(PensionProductsLogin.this, result.getError());
		} else {
			// Any JSONException below is only printed. Rows added before the failure stay in
			// productList, but the adapter is not notified in that case.
			try {
				// 成功
				if (action == 0) {
					// 查询已确认份额
					JSONObject data = result.getDataObject();

					// 总资产
					totalAssetsView.setText("".equals(data
							.optString("totalassets")) ? "0" : data
							.optString("totalassets"));
					// optString returns "" for a missing key, so a missing or empty total shows as
					// "0". For example, {"preincome":""} displays 0, while "12.5" displays as is.
					preIncomeView.setText("".equals(data
							.optString("preincome")) ? "0" : data
							.optString("preincome"));
					allIncomeView.setText("".equals(data
							.optString("allincome")) ? "0" : data
							.optString("allincome"));

					// getJSONArray throws a JSONException when "assetslist" is missing or is not
					// an array, which jumps to the catch and leaves the totals already set.
					JSONArray _array = data.getJSONArray("assetslist");
					// An empty array gives _len 0, so no rows are added, but the adapter is still
					// notified.
					int _len = _array == null ? 0 : _array.length();

					// Each array element becomes one PensionProductInfo. Missing keys become ""
					// through optString, so an incomplete element still produces a row.
					for (int i = 0; i < _len; i++) {
						JSONObject itemData = _array.getJSONObject(i);
						PensionProductInfo info = new PensionProductInfo();

						// 设置风险等级名称
						info.setProductField07(itemData
								.optString("risklevelname"));
						// 设置基金名称
						info.setProductField02(itemData.optString("fundname"));
						// 设置基金代码
						info.setProductField01(itemData.optString("fundcode"));
						// 设置产品类型代码
						info.setProductField19(itemData.optString("protypecode"));
						// 设置产品类型名称
						info.setProductField20(itemData.optString("protypename"));
						// 设置是否为货币基金
						info.setProductField24(itemData.optString("iscurrency"));
						// 设置开放期类型
						info.setProductField10(itemData.optString("periodtype"));
						// 设置预期收益率
						info.setProductField12(itemData
								.optString("preincomerate"));
						// 设置生命周期
						info.setProductField04(itemData
								.optString("lifeCycle"));
						// 设置初始价格
						info.setProductField05(itemData
								.optString("initialPrice"));
						// 设置签约状态
						info.setProductField08(itemData
								.optString("signstatus"));
						// 设置签约状态名称
						info.setProductField09(itemData
								.optString("signstatusname"));
						// 设置万份收益
						info.setProductField16(itemData
								.optString("millionincome"));
						// 设置七日年化
						info.setProductField17(itemData.optString("sevendays"));
						// 设置单位净值
						info.setProductField14(itemData.optString("unitnet"));
						// 设置净值日期
						info.setProductField15(itemData.optString("navdate"));
						// Stores the "iszx" value in field 18.
						info.setProductField18(itemData.optString("iszx"));
						// 设置是否已成立
						info.setProductField21(itemData
								.optString("isestablish"));
						// 设置是否销售中
						info.setProductField22(itemData.optString("issale"));
						// 设置风险等级
						info.setProductField06(itemData.optString("risklevel"));
						// 设置是否推荐
						info.setProductField23(itemData.optString("isreferral"));
						//买入金额
						info.setProductField25(itemData.optString("buyamount"));
						//持有份额
						info.setProductField26(itemData.optString("holdshare"));
						//可用份额
						info.setProductField27(itemData.optString("avashare"));
						// 设置最新市值
						info.setProductField28(itemData.optString("marketvalue"));
						// 设置累计本金
						info.setProductField29(itemData.optString("capital"));
						// 设置收益
						info.setProductField30(itemData.optString("income"));
						// 设置持有金额
						info.setProductField31(itemData.optString("holdamount"));
						// 设置昨日收益
						info.setProductField32(itemData.optString("yesincome"));
						// 设置累计收益
						info.setProductField33(itemData.optString("totalincome"));
						// 设置是否VIP
						info.setProductField36(itemData.optString("isvip"));
						// 设置到期日期
						info.setProductField13(itemData.optString("enddate"));

						// Rows are appended, not replaced; the list starts empty because onRefresh
						// clears it before the request chain begins.
						productList.add(info);
					}

					productAdapter.notifyDataSetChanged();

				} else if (action == 1) {
					// 查询产品列表
					JSONArray _array = result.getDataObject().getJSONArray(
							"assetslist");
					// The product-list response (action 1) fills only the descriptive and pricing
					// fields, with no holding amounts or invitation-code fields.
					int _len = _array == null ? 0 : _array.length();
					
					
					for (int i = 0; i < _len; i++) {
						JSONObject itemData = _array.getJSONObject(i);
						PensionProductInfo info = new PensionProductInfo();

						// 设置风险等级名称
						info.setProductField07(itemData
								.optString("risklevelname"));
						// 设置基金名称
						info.setProductField02(itemData.optString("fundname"));
						// 设置基金代码
						info.setProductField01(itemData.optString("fundcode"));
						// 设置产品类型代码
						info.setProductField19(itemData.optString("protypecode"));
						// 设置产品类型名称
						info.setProductField20(itemData.optString("protypename"));
						// 设置是否为货币基金
						info.setProductField24(itemData.optString("iscurrency"));
						// 设置开放期类型
						info.setProductField10(itemData.optString("periodtype"));
						// 设置预期收益率
						info.setProductField12(itemData
								.optString("preincomerate"));
						// 设置生命周期
						info.setProductField04(itemData
								.optString("lifeCycle"));
						// 设置初始价格
						info.setProductField05(itemData
								.optString("initialPrice"));
						// 设置签约状态
						info.setProductField08(itemData
								.optString("signstatus"));
						// 设置签约状态名称
						info.setProductField09(itemData
								.optString("signstatusname"));
						// 设置万份收益
						info.setProductField16(itemData
								.optString("millionincome"));
						// 设置七日年化
						info.setProductField17(itemData.optString("sevendays"));
						// 设置单位净值
						info.setProductField14(itemData.optString("unitnet"));
						// 设置净值日期
						info.setProductField15(itemData.optString("navdate"));
						info.setProductField18(itemData.optString("iszx"));
						// 设置是否已成立
						info.setProductField21(itemData
								.optString("isestablish"));
						// 设置是否销售中
						info.setProductField22(itemData.optString("issale"));
						// 设置风险等级
						info.setProductField06(itemData.optString("risklevel"));
						// 设置是否推荐
						info.setProductField23(itemData.optString("isreferral"));

						// Appended to the list that onRefresh emptied before sending request 1.
						productList.add(info);
					}

					productAdapter.notifyDataSetChanged();

				} else if (action == 2) {
					// 查询我的产品
					JSONArray _array = result.getDataObject().getJSONArray(
							"assetslist");
					int _len = _array == null ? 0 : _array.length();

					// The "my products" response (action 2) maps the same fields as action 1, plus
					// the four invitation-code fields (38–41).
					for (int i = 0; i < _len; i++) {
						JSONObject itemData = _array.getJSONObject(i);
						PensionProductInfo info = new PensionProductInfo();

						// 设置风险等级名称
						info.setProductField07(itemData
								.optString("risklevelname"));
						// 设置基金名称
						info.setProductField02(itemData.optString("fundname"));
						// 设置基金代码
						info.setProductField01(itemData.optString("fundcode"));
						// 设置产品类型代码
						info.setProductField19(itemData.optString("protypecode"));
						// 设置产品类型名称
						info.setProductField20(itemData.optString("protypename"));
						// 设置是否为货币基金
						info.setProductField24(itemData.optString("iscurrency"));
						// 设置开放期类型
						info.setProductField10(itemData.optString("periodtype"));
						// 设置预期收益率
						info.setProductField12(itemData
								.optString("preincomerate"));
						// 设置生命周期
						info.setProductField04(itemData
								.optString("lifeCycle"));
						// 设置初始价格
						info.setProductField05(itemData
								.optString("initialPrice"));
						// 设置签约状态
						info.setProductField08(itemData
								.optString("signstatus"));
						// 设置签约状态名称
						info.setProductField09(itemData
								.optString("signstatusname"));
						// 设置万份收益
						info.setProductField16(itemData
								.optString("millionincome"));
						// 设置七日年化
						info.setProductField17(itemData.optString("sevendays"));
						// 设置单位净值
						info.setProductField14(itemData.optString("unitnet"));
						// 设置净值日期
						info.setProductField15(itemData.optString("navdate"));
						info.setProductField18(itemData.optString("iszx"));
						// 设置是否已成立
						info.setProductField21(itemData
								.optString("isestablish"));
						// 设置是否销售中
						info.setProductField22(itemData.optString("issale"));
						// 设置风险等级
						info.setProductField06(itemData.optString("risklevel"));
						// 设置是否推荐
						info.setProductField23(itemData.optString("isreferral"));
						
						//设置邀请码
						info.setProductField38(itemData
								.optString("invitationcode"));
						//设置邀请码状态名称
						info.setProductField39(itemData
								.optString("invistausname"));
						//设置邀请码可用额度
						info.setProductField40(itemData
								.optString("inviavailableamount"));
						//设置邀请码已用额度
						info.setProductField41(itemData
								.optString("invistaususedamount"));

						// Appended; reached only through the user check in action 4, after
						// onRefresh or the signing result has cleared the list.
						productList.add(info);
					}

					productAdapter.notifyDataSetChanged();

				} else if (action == 3) {
					// 下单

					PensionProductInfo item = (PensionProductInfo) productAdapter
							.getItem(selectedPosition); 
					 
					// 跳转至购买流程

					com.calnenix.mobile.analytics.g.a(item.getProductField01());
					// Uses the item at selectedPosition. The purchase screen receives the current
					// productType, that product object and the raw response JSON as a string.
					Intent intent = new Intent(PensionProductsLogin.this, PensionFinanceActivity.class);
					intent.putExtra("productItem", productType);
					intent.putExtra("Productdetail", item);
					intent.putExtra("json", result.getDataObject()
							.toString()); 
					// Started for a result so that a return with result code 1000 can reload the
					// third tab in onActivityResult.
					startActivityForResult(intent, R.id.RequestCode_GotoInvestBuy);

				} else if (action == 4) {
					// The user-check result decides the next step. "YB" asks for profile details
					// and "YE" asks to bind the trade password; any other flag loads data for the
					// current tab.
					if ("YB".equals(result.getFlag())) {
						// 完善用户信息
						DialogUtils.showConfirm(PensionProductsLogin.this, "为方便购买个人养老保障产品，请您完善以下信息。", new OpenAccountListener(this));
					} else if ("YE".equals(result.getFlag())) {
						// 需要绑定交易密码
						DialogUtils.showConfirm(PensionProductsLogin.this,
								"您已在示例保险机构个人养老保障产品直销平台注册，请在此输入您的交易密码以完成用户绑定。", new TradePasswordBindLoginClick(this));
					} else {

						// productType 0 matches neither branch, so no further request is sent for
						// it here.
						if (productType == 1) {
							// 查询已确认份额
							runTableRequest(
									0,
									"BussiesAction",
									"userassets",
									new String[][] { { "CustomerID",
											customerInfo.getCustomerId() } });

						} else if (productType == 2) {
							// 查询我的产品
							runTableRequest(
									2,
									"BussiesAction",
									"productVIPList",
									new String[][] { { "CustomerID",
											customerInfo.getCustomerId() } });
						}
					}

				} else if (action == 5) {
					// 查询产品列表
					productList.clear();
					
					// Unlike actions 0–2, this branch clears the list itself, so the response
					// replaces the rows instead of adding to them.
					JSONArray _array = result.getDataObject().getJSONArray(
							"assetslist");
					int _len = _array == null ? 0 : _array.length();
					for (int i = 0; i < _len; i++) {
						JSONObject itemData = _array.getJSONObject(i);
						PensionProductInfo info = new PensionProductInfo();

						// 设置风险等级名称
						info.setProductField07(itemData
								.optString("risklevelname"));
						// 设置基金名称
						info.setProductField02(itemData.optString("fundname"));
						// 设置基金代码
						info.setProductField01(itemData.optString("fundcode"));
						// 设置产品类型代码
						info.setProductField19(itemData.optString("protypecode"));
						// 设置产品类型名称
						info.setProductField20(itemData.optString("protypename"));
						// 设置是否为货币基金
						info.setProductField24(itemData.optString("iscurrency"));
						// 设置开放期类型
						info.setProductField10(itemData.optString("periodtype"));
						// 设置预期收益率
						info.setProductField12(itemData
								.optString("preincomerate"));
						// 设置生命周期
						info.setProductField04(itemData
								.optString("lifeCycle"));
						// 设置初始价格
						info.setProductField05(itemData
								.optString("initialPrice"));
						// 设置签约状态
						info.setProductField08(itemData
								.optString("signstatus"));
						// 设置签约状态名称
						info.setProductField09(itemData
								.optString("signstatusname"));
						// 设置万份收益
						info.setProductField16(itemData
								.optString("millionincome"));
						// 设置七日年化
						info.setProductField17(itemData.optString("sevendays"));
						// 设置单位净值
						info.setProductField14(itemData.optString("unitnet"));
						// 设置净值日期
						info.setProductField15(itemData.optString("navdate"));
						info.setProductField18(itemData.optString("iszx"));
						// 设置是否已成立
						info.setProductField21(itemData
								.optString("isestablish"));
						// 设置是否销售中
						info.setProductField22(itemData.optString("issale"));
						// 设置风险等级
						info.setProductField06(itemData.optString("risklevel"));
						// 设置是否推荐
						info.setProductField23(itemData.optString("isreferral"));
						//设置邀请码
						info.setProductField38(itemData
								.optString("invitationcode"));
						//设置邀请码状态名称
						info.setProductField39(itemData
								.optString("invistausname"));
						//设置邀请码可用额度
						info.setProductField40(itemData
								.optString("inviavailableamount"));
						//设置邀请码已用额度
						info.setProductField41(itemData
								.optString("invistaususedamount"));

						productList.add(info);
					}

					// Notifying the adapter after the clear and refill redraws the list with only
					// this response's rows.
					productAdapter.notifyDataSetChanged();

				} else if (action == 6) {
					// 绑定交易密码

					DialogUtils.showError(PensionProductsLogin.this,"交易密码绑定成功！");
					
				}

			} catch (JSONException e) {
				// JSON errors are only printed; no dialog is shown.
				e.printStackTrace();
			}
		}
	}

	/** 标题栏按钮点击 */
	@Override
	protected void onActionClick(int titleBarIconIndex) {
		// The base class handles the other title-bar icons first; index 2 opens the policy switch,
		// whose result arrives in onActivityResult.
		super.onActionClick(titleBarIconIndex);
		if (titleBarIconIndex == 2) {
			// 保单切换
			startActivityForResult(new Intent(this, PensionLogin.class),
					R.id.RequestCode_GotoSwitchPolicyInfo);
		}
	}

 

	/**
	 * Second step of the load chain for tabs 1 and 2. It stops the refresh indicator, then either
	 * asks the user to complete the profile or sends the user check whose response goes to action
	 * 4.
	 */
	public void initViews() { 
		listView.stopRefresh();
		
		// Uses the application's current policy. A value of "1" from getElementFull means no check
		// request is sent, so the list stays empty until the dialog's listeners act.
		if ("1".equals(((CustomApplication) getApplication()).getPolicyInfo().getElementFull())) {
			// 完善用户信息
			DialogUtils.showConfirmCancel(PensionProductsLogin.this, "请先完善个人资料。", new OpenPersonalInfoChangeProductsListener(this), new LoginNoOpListener(this));
		} else {
			
			// Sends the customer ID, certificate type and number; customerInfo must be non-null
			// here.
			runTableRequest(
					4,
					"PensionAction",
					"checkuser",
					new String[][] {
							{ "CustomerID", customerInfo.getCustomerId() },
							{ "certificatetype",
									customerInfo.getCertificateType() },
							{ "certificateno", customerInfo.getIdNo() } });
		}
	}
	
 

	/** 产品列表点击 */
	AdapterView.OnItemClickListener itemClickListener = new ProductsLoginItemClickListener(this);

 

	// 初始化 手动获取资产信息
	@Override
	public void onRefresh() {
		
		// 清空数据
		productList.clear();

		// Each branch shares the same steps: it hides or shows the placeholder, then binds a fresh
		// adapter over the emptied list before any response can add rows.
		if (productType == 0) {
			noproductsContainer.setVisibility(View.GONE);
			productAdapter = new PensionProductAdapter(this, productList, productType);
			listView.setAdapter(productAdapter);
			runTableRequest(1, "BussiesAction", "productList",
					new String[][] { { "CustomerID",
							customerInfo.getCustomerId() } });
		 
			// For type 0 the indicator is stopped here, right after the request is queued; types 1
			// and 2 stop it inside initViews.
			listView.stopRefresh();
		} else if (productType == 1) {
			noproductsContainer.setVisibility(View.GONE);
			productAdapter = new PensionProductAdapter(this, productList, productType);
			listView.setAdapter(productAdapter);
			initViews();
		} else if (productType == 2) {
			noproductsContainer.setVisibility(View.VISIBLE);
			productAdapter = new PensionProductAdapter(this, productList, productType);
			listView.setAdapter(productAdapter);
			initViews();
		} 
		 
	}

	/**
	 * Left empty; onCreate turns off pull-up loading on the list.
	 */
	@Override
	public void onLoadMore() {}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A policy switch that asks for a refresh either leaves the screen (no policy) or reloads
		// with the new policy.
		if ((requestCode == R.id.RequestCode_GotoSwitchPolicyInfo)
				&& (resultCode == R.id.RequestCode_SwitchPolicyInfoToRefresh)) {
			// 保单切换
			if (((CustomApplication) getApplication()).getPolicyInfo() == null) {
				// When the screen was not reached from login, PensionProductsActivity is opened in
				// its place before this one finishes.
				if (!fromLoginEnter) {
					startActivity(new Intent(this,
							PensionProductsActivity.class));
				}
				finish();
			} else {
				// Takes the new policy before onRefresh, because the requests read the customer ID
				// and certificate fields from customerInfo.
				customerInfo = ((CustomApplication) getApplication()).getPolicyInfo();
				onRefresh();
			}
		} else if ((requestCode == R.id.RequestCode_innersign)
				&& (resultCode == 100)) {
			// After signing returns code 100, the list is emptied and the user check runs again,
			// without rebuilding the adapter.
			productList.clear();
			productAdapter.notifyDataSetChanged();
			initViews();
		} else if ((requestCode == R.id.RequestCode_GotoInvestBuy)
				&& (resultCode == 1000)) {
			// 刷新第三个标签页

			tabThreeButton.performClick();
		}
	}

	/**
	 * Binds the views and listeners, and reads the customer and the launch flag; the final tab
	 * click starts the first load.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// customerInfo is read here, and read again when a policy switch returns.
		super.onCreate(savedInstanceState);
		com.calnenix.mobile.analytics.n.a(this);
		setContentView(R.layout.acitivyt_proposalinvest_productlogin);
		// 设置头部
		setTitleBarBackgroundIcon(true, "", R.drawable.icon_switchpolicy_new, R.color.pensiontitlebg);

		// 初始化数据
		customerInfo = ((CustomApplication) this.getApplication())
				.getPolicyInfo();
		// 保单切换是否从登录激活
		fromLoginEnter = getIntent().getBooleanExtra("loginEnter", false);

		// Summary text views and their two clickable areas; each area opens its own tip listener.
		totalAssetsView = (TextView) findViewById(R.id.intepay_text_22222);
		preIncomeView = (TextView) findViewById(R.id.intepay_text_accumulating);
		allIncomeView = (TextView) findViewById(R.id.intepay_text_total_income);
		assetsLayout = (LinearLayout) findViewById(R.id.layou_totol_assets);
		incomeLayout = (LinearLayout) findViewById(R.id.layou_receivable_yield);
		assetsLayout.setOnClickListener(new ClosedProductTipListener(this));
		incomeLayout.setOnClickListener(new InterestPaymentTipListener(this));

		listView = (XListView) findViewById(R.id.listview_productsbuy);
		// Starts hidden; onRefresh decides its visibility per tab.
		noproductsContainer = (RelativeLayout) findViewById(R.id.layout_no_product_list);
		
 
		noproductsContainer.setVisibility(View.GONE);

		inputField = (EditText) findViewById(R.id.input_invitation);
		confirmButton = (Button) findViewById(R.id.buttonConfirm);
		// Invitation-code submit and help listeners each receive this activity.
		confirmButton.setOnClickListener(new InvitationCodeSubmitListener(this));
		ImageView imageView = (ImageView) findViewById(R.id.invitationCodeHelp);
		imageView.setOnClickListener(new InvitationCodeTipListener(this));
		
		// 设置属性
		listView.setDividerHeight(0);

		// Pull-up loading is turned off, matching the empty onLoadMore; pull-down still calls
		// onRefresh through the listener set next.
		listView.setPullLoadEnable(false);

		// 注册监听
		listView.setXListViewListener(this);

		listView.setOnItemClickListener(itemClickListener);

		tabOneButton = (RadioButton) findViewById(R.id.left_button);
		tabTwoButton = (RadioButton) findViewById(R.id.middle_button);
		tabThreeButton = (RadioButton) findViewById(R.id.right_button);

		tabOneButton.setOnClickListener(new AllProductsTabListener(this));
		tabTwoButton.setOnClickListener(new PendingProductsTabListener(this));
		tabThreeButton.setOnClickListener(new ServedProductsTabListener(this));

		// Must run last, after every view and listener is bound, because the tab's listener
		// triggers the first load that uses them.
		tabTwoButton.performClick();

	}
}
