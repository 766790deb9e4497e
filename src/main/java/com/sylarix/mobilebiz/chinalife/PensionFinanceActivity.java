/*
 * Shows one pension product's details and starts its purchase. onCreate reads the product, the
 * item type and a JSON detail string from the Intent, and binds every view. It then sets up three
 * tab fragments in a ViewPager and calls initViews, which picks labels, values and visible layouts
 * from the product's string fields and the item type. Buying goes through nextstep. Without a
 * customer it opens login for a result, and with an incomplete profile it asks for completion.
 * Otherwise purchaseImmediately sends the request, and its reply goes to a handler object.
 * detailJson is static, so the value from the most recently created instance is what every reader
 * sees.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseFragmentActivity;
import com.sylarix.mobile.detail.PensionDueFragment;
import com.sylarix.mobile.detail.PensionNotesFragment;
import com.sylarix.mobile.detail.PensionProductFragment;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.PensionProductInfo;
import com.calnenix.mobile.analytics.n;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基金详情界面
 */
public class PensionFinanceActivity extends BaseFragmentActivity{
	
	/**
	 * Overwritten by every onCreate with the Intent's json extra, which may be null; initViews
	 * parses it right after.
	 */
	public static String detailJson;  // 中间模块的相关信息
	
	private TextView fundNameView; //基金名称
	private TextView fundCodeView;//基金代码
	private RelativeLayout statusLayout;//基金状态
	private TextView statusText;//基金状态文字
	private ImageView statusIcon;//基金状态icon
	private TextView typeView;
	
	private RelativeLayout rateLayout;//年化收益率
	private TextView rateValue;
	private TextView rateLabel;
	
	private LinearLayout valueLayout;
	private TextView label1View;
	private TextView label2View;
	private TextView value1View;
	private TextView value2View;
	private TextView value3View;
	private TextView value4View;

	private LinearLayout holdingLayout;//持有额
	private LinearLayout extraLayout1;
	private LinearLayout extraLayout2;
	private TextView firstLabel;
	private TextView secondLabel;
	private TextView thirdLabel;
	private TextView fourthLabel;
	private TextView fifthLabel;
	private TextView sixthLabel;
	private TextView firstValue;
	private TextView secondValue;
	private TextView thirdValue;
	private TextView fourthValue;
	private TextView fifthValue;
	private TextView sixthValue;

	private LinearLayout recruitLayout;
	private TextView recruitmentView;
	private LinearLayout openDateLayout;
	private TextView openDateView;
	private TextView purchaseAmountView;
	private TextView rateStructureView;
	
	private LinearLayout headerLayout;//产品信息头部
	/**
	 * Left package-private, as are viewPager, fragments and currentTab, so other classes in this
	 * package can reach them.
	 */
	RadioGroup tabGroup;//包含三个界面的选项卡
	ViewPager viewPager;
	
	private LinearLayout bottomLayout;//基金赎回和转换
	private RelativeLayout actionLayout;//在线购买选项选项
	private LinearLayout footerLayout;//赎回和转换按钮
	
	private TextView transferButton;//转换按钮
	private TextView redeemButton;//赎回按钮
	private Button buyButton;//购买的
	
	// tabs
	private PensionDueFragment overviewFragment;  // 概览
	private PensionProductFragment performanceFragment;  // 产品信息
	private PensionNotesFragment dataFragment;  // 购买须知
	/**
	 * Filled in onCreate in the order overview, product info, purchase notes, before the pager
	 * adapter is created.
	 */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	int currentTab = 0;
	
	PensionProductInfo productInfo;       //产品信息
	private CustomerInfo customerInfo;	  // 用户信息
	/**
	 * The value 1 selects the holding view: pd3 with the redeem/transfer footer. Any other value,
	 * including the default 0, selects the product view: pd2 with the buy button.
	 */
	int productItemType;

	/**
	 * Request code for the login screen. onActivityResult checks for it, and it has the same
	 * value, 100, as the special result code also checked there.
	 */
	final private int loginRequestCode = 100;//登录 
	
	// 按钮点击事件 
	View.OnClickListener tabClickListener = new FinanceClickListener(this);
	
	/**
	 * Fills the screen from productInfo in four steps: the header, the value block for the item
	 * type, the JSON detail rows, then the bottom buttons. Field19 equal to "2", field24 equal to
	 * "Y" and field21 equal to "1" pick the variant within each block.
	 */
	private void initViews() {
		// 基金名称
		fundNameView.setText(productInfo.getProductField02());
		fundCodeView.setText(productInfo.getProductField01());
		
		typeView.setText(productInfo.getProductField20() + "型");
		// A field19 of "2" hides the status badge. Any other value shows it, using the first
		// colour and active icon when field08 is "1" and the second colour and inactive icon
		// otherwise, with field09 as the text either way.
		if ("2".equals(productInfo.getProductField19())) {
			typeView.setBackgroundResource(R.color.protypebg1);
			statusLayout.setVisibility(View.GONE);
		} else {
			typeView.setBackgroundResource(R.color.protypebg2);
			statusLayout.setVisibility(View.VISIBLE);
			
			if ("1".equals(productInfo.getProductField08())) {
				statusLayout.setBackgroundColor(Color.parseColor("#d91a21"));
				statusIcon.setBackgroundResource(R.drawable.status_active);
				statusText.setText(productInfo.getProductField09());
			} else {
				statusLayout.setBackgroundColor(Color.parseColor("#706753"));
				statusIcon
						.setBackgroundResource(R.drawable.status_inactive);
				statusText.setText(productInfo.getProductField09());
			}
		}

		// Holding view. Worked case: field19 "2", field24 "N" and field21 "0" fill labels one to
		// five with market value, shares held, unit value, value date and risk level. That case
		// shows the first extra row and hides the second.
		if (productItemType == 1) {
			holdingLayout.setVisibility(View.VISIBLE);
			valueLayout.setVisibility(View.GONE);
			// When field24 is "Y", all six label/value pairs are filled and both extra rows are
			// shown. Otherwise a field21 of "1" hides both extra rows and fills only purchase
			// amount, unit value, value date and risk level.
			if ("2".equals(productInfo.getProductField19())) {
				if ("Y".equals(productInfo.getProductField24())) {
					extraLayout1.setVisibility(View.VISIBLE);
					extraLayout2.setVisibility(View.VISIBLE);
					firstLabel.setText("持有金额");
					firstValue.setText(productInfo.getProductField31());
					secondLabel.setText("昨日收益");
					secondValue.setText(productInfo.getProductField32());
					thirdLabel.setText("累计收益");
					thirdValue.setText(productInfo.getProductField33());
					fourthLabel.setText("万份收益");
					fourthValue.setText(productInfo.getProductField16());
					fifthLabel.setText("七日年化");
					fifthValue.setText(productInfo.getProductField17());
					sixthLabel.setText("风险等级");
					sixthValue.setText(productInfo.getProductField07());
				} else {
					if ("1".equals(productInfo.getProductField21())) {
						extraLayout1.setVisibility(View.GONE);
						extraLayout2.setVisibility(View.GONE);
						firstLabel.setText("购买金额");
						firstValue.setText(productInfo.getProductField25());
						secondLabel.setText("单位净值");
						secondValue.setText(productInfo.getProductField14());
						thirdLabel.setText("净值日期");
						thirdValue.setText(productInfo.getProductField15());
						fourthLabel.setText("风险等级");
						fourthValue.setText(productInfo.getProductField07());
					} else {
						extraLayout1.setVisibility(View.VISIBLE);
						extraLayout2.setVisibility(View.GONE);
						firstLabel.setText("参考市值");
						firstValue.setText(productInfo.getProductField28());
						secondLabel.setText("持有份额");
						secondValue.setText(productInfo.getProductField26());
						thirdLabel.setText("单位净值");
						thirdValue.setText(productInfo.getProductField14());
						fourthLabel.setText("净值日期");
						fourthValue.setText(productInfo.getProductField15());
						fifthLabel.setText("风险等级");
						fifthValue.setText(productInfo.getProductField07());
					}
				}
			} else {
				// For a field19 other than "2", the second extra row is hidden. Field21 "1" shows
				// the purchase amount with the first extra row hidden; any other value shows
				// shares held, with the maturity date in the fifth pair and the first extra row
				// visible.
				extraLayout2.setVisibility(View.GONE);
				if ("1".equals(productInfo.getProductField21())) {
					firstLabel.setText("购买金额");
					firstValue.setText(productInfo.getProductField25());
					extraLayout1.setVisibility(View.GONE);
				} else {
					firstLabel.setText("持有份额");
					firstValue.setText(productInfo.getProductField26());
					extraLayout1.setVisibility(View.VISIBLE);
					fifthLabel.setText("到期日");
					fifthValue.setText(productInfo.getProductField13());
				}
				secondLabel.setText("预期年化收益率");
				secondValue.setText(productInfo.getProductField12());
				thirdLabel.setText("期限");
				thirdValue.setText(productInfo.getProductField04());
				fourthLabel.setText("风险等级");
				fourthValue.setText(productInfo.getProductField07());
			}
		} else {
			holdingLayout.setVisibility(View.GONE);
			valueLayout.setVisibility(View.VISIBLE);
			// Product view: the first two labels and values follow field19 and field24, while
			// value3 and value4 are always field05 and field07.
			if ("2".equals(productInfo.getProductField19())) {
				if ("Y".equals(productInfo.getProductField24())) {
					label1View.setText("万份收益");
					label2View.setText("七日年化");
					value1View.setText(productInfo.getProductField16());
					value2View.setText(productInfo.getProductField17());
				} else {
					label1View.setText("单位净值");
					label2View.setText("净值日期");
					value1View.setText(productInfo.getProductField14());
					value2View.setText(productInfo.getProductField15());
				}
				value3View.setText(productInfo.getProductField05());
				value4View.setText(productInfo.getProductField07());
			} else {
				label1View.setText("预期年化收益率");
				label2View.setText("期限");
				value1View.setText(productInfo.getProductField12());
				value2View.setText(productInfo.getProductField04());
				value3View.setText(productInfo.getProductField05());
				value4View.setText(productInfo.getProductField07());
			}
		}
		try {
			// A null detailJson is parsed as an empty string. If parsing throws, the catch only
			// prints the trace, and the detail rows keep their previous text and visibility.
			JSONObject json = new JSONObject(detailJson != null ? detailJson : "");
			purchaseAmountView.setText(json.optString("purchaseamount"));
			rateStructureView.setText(json.optString("ratestructure"));
			// Recruitment and open-date rows follow the same split: both are hidden for field19
			// "2" with field24 "Y", both shown for "2" otherwise, and only recruitment is shown
			// for any other field19.
			if ("2".equals(productInfo.getProductField19())) {
				if ("Y".equals(productInfo.getProductField24())) {
					recruitLayout.setVisibility(View.GONE);
					openDateLayout.setVisibility(View.GONE);
				} else {
					recruitLayout.setVisibility(View.VISIBLE);
					recruitmentView.setText(json.optString("recruitment"));
					openDateLayout.setVisibility(View.VISIBLE);
					openDateView.setText(json.optString("opendate"));
				}
			} else {
				recruitLayout.setVisibility(View.VISIBLE);
				recruitmentView.setText(json.optString("recruitment"));
				openDateLayout.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 底部按钮区域
		if (productItemType == 1) {
			bottomLayout.setVisibility(View.VISIBLE);
			buyButton.setVisibility(View.GONE);
			actionLayout.setVisibility(View.GONE);
			footerLayout.setVisibility(View.VISIBLE);
			if ("Y".equals(productInfo.getProductField22())) {
				transferButton
						.setVisibility(View.VISIBLE);
			} else {
				transferButton
						.setVisibility(View.GONE);
			}
		} else {
			
			// Product view: when field22 is "Y", the bottom area with the buy button is shown;
			// otherwise the whole bottom area is hidden.
			actionLayout.setVisibility(View.GONE);
			footerLayout.setVisibility(View.GONE);
			
			if ("Y".equals(productInfo.getProductField22())) {
				bottomLayout.setVisibility(View.VISIBLE);
				buyButton.setVisibility(View.VISIBLE);
			} else {
				
				bottomLayout.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Read by bindPassword, which sends its current value as tpasswd, so it must be set before
	 * that call.
	 */
	String tradePassword;
	
	/**
	 * Sends the customer's id, certificate type and number, full name and tradePassword. The reply
	 * goes to PasswordBindHandler, which is given this activity twice and the flag true.
	 */
	final void bindPassword() {
		CustomerInfo customerInfo = ((CustomApplication)getApplication()).getPolicyInfo();
		AppConfig.request(this, "PensionAction", "bindingpasswd", new String[][]{
				{"CustomerID", customerInfo.getCustomerId()},
				{"certificatetype", customerInfo.getCertificateType()},
				{"certificateno", customerInfo.getIdNo()},
				{"custfullname", customerInfo.getName()},
				{"tpasswd", tradePassword}
		}, new PasswordBindHandler(this, this, true));
	}
	
	/**
	 * Looks the customer up from the application again rather than using the field, so a login
	 * finished after onCreate is seen. The fund code and risk level come from productInfo.
	 */
	final void purchaseImmediately() {
		 CustomerInfo customerInfo = ((CustomApplication)getApplication()).getPolicyInfo();
		 AppConfig.request(this, "BussiesAction", "immpurchase", new String[][]{
				 {"CustomerID", customerInfo.getCustomerId()},
				 {"risklevel", productInfo.getProductField06()},
				 {"certificatetype", customerInfo.getCertificateType()},
				 {"certificateno", customerInfo.getIdNo()},
				 {"fundcode", productInfo.getProductField01()},
		 }, new FinanceBuyResponseHandler(this, this));
	}
	
	/**
	 * There are three outcomes. With no customer, login opens for a result under loginRequestCode.
	 * An elementFull of "1" shows a confirm/cancel dialog. Any other customer purchases at once.
	 */
	public void nextstep(View view) {
		CustomerInfo customerInfo = ((CustomApplication)getApplication()).getPolicyInfo();
		if (customerInfo != null) {
			if ("1".equals(customerInfo.getElementFull())) { // 信息需要完善
				DialogUtils.showConfirmCancel(this, "请先完善个人资料。", new FinanceInfoChangeListener(this), new FinanceNoopListener(this));
			} else {
				purchaseImmediately();
			}
		} else {
		    Intent intent = new Intent(PensionFinanceActivity.this, AccidentLogin.class);
			intent.putExtra("leftButton", "leftButton");
			startActivityForResult(intent, loginRequestCode);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After a successful login the same profile check as nextstep runs again; if there is
		// still no customer, nothing happens.
		if (requestCode == loginRequestCode && resultCode == RESULT_OK) {  // 登录
			CustomerInfo customerInfo = ((CustomApplication)getApplication()).getPolicyInfo();
			if (customerInfo != null) {
				if ("1".equals(customerInfo.getElementFull())) { // 信息需要完善
					DialogUtils.showConfirmCancel(this, "请先完善个人资料", new OpenPersonalInfoChangeListener(this),
							new FinanceNoOpClickListener(this));
				} else {
					purchaseImmediately();
				}
			}
		} else if (requestCode == loginRequestCode && resultCode == 100) {
			purchaseImmediately();
	    }
	}
	
	@Override
	public void onBackPressed() {
		// The result is RESULT_OK only when a customer is logged in; otherwise the activity's
		// default cancelled result is returned.
		CustomerInfo customerInfo = ((CustomApplication)getApplication()).getPolicyInfo();
		if (customerInfo != null) {
			setResult(RESULT_OK);
		}
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		n.a(this);
		super.onCreate(savedInstanceState);
		// 选择自定义样式
		setContentViewNoTitle(R.layout.pension_finance_productdetail);

		// 获取详情的信息
		Intent intent = getIntent();
		// Must be set before initViews runs at the end of onCreate, because initViews parses it.
		detailJson = intent.getStringExtra("json");
		productInfo = intent.getParcelableExtra("Productdetail");
		productItemType = intent.getIntExtra("productItem", 0);
		customerInfo =  ((CustomApplication)getApplication()).getPolicyInfo();
		
		// 产品名称相关的布局信息
		headerLayout = (LinearLayout)findViewById(R.id.header);
		fundNameView = (TextView) findViewById(R.id.pd_name);
		fundCodeView = (TextView) findViewById(R.id.pd_code);
		typeView = (TextView) findViewById(R.id.pd_type);
		statusLayout = (RelativeLayout) findViewById(R.id.pd_status_layout);//基金状态
		statusIcon = (ImageView)findViewById(R.id.pd_status_icon);
		statusText = (TextView)findViewById(R.id.pd_status_value);
		
		//利率
		rateLayout = (RelativeLayout) findViewById(R.id.rate_layout);
		rateValue = (TextView) findViewById(R.id.annual_rate_value);
		rateLabel = (TextView) findViewById(R.id.annual_rate_label);
		
		recruitLayout = (LinearLayout) findViewById(R.id.pd_recruit_layout);
		recruitmentView = (TextView) findViewById(R.id.pd_recruit_value);
		openDateLayout = (LinearLayout) findViewById(R.id.pd_open_date_layout);
		openDateView = (TextView) findViewById(R.id.pd_open_date_value);
		purchaseAmountView = (TextView) findViewById(R.id.pd_purchase_amount_value);
		rateStructureView = (TextView) findViewById(R.id.pd_rate_structure_value);

		
		valueLayout = (LinearLayout) findViewById(R.id.pd2);
		label1View = (TextView) findViewById(R.id.pd2_label1);
		label2View = (TextView) findViewById(R.id.pd2_label2);
		value1View = (TextView) findViewById(R.id.pd2_value1);
		value2View = (TextView) findViewById(R.id.pd2_value2);
		value3View = (TextView) findViewById(R.id.pd2_value3);
		value4View = (TextView) findViewById(R.id.pd2_value4);

		holdingLayout = (LinearLayout) findViewById(R.id.pd3);
		extraLayout1 = (LinearLayout) findViewById(R.id.pd3_extra1);
		extraLayout2 = (LinearLayout) findViewById(R.id.pd3_extra2);
		firstLabel = (TextView) findViewById(R.id.pd3_label1);
		secondLabel = (TextView) findViewById(R.id.pd3_label2);
		thirdLabel = (TextView) findViewById(R.id.pd3_label3);
		fourthLabel = (TextView) findViewById(R.id.pd3_label4);
		fifthLabel = (TextView) findViewById(R.id.pd3_label5);
		sixthLabel = (TextView) findViewById(R.id.pd3_label6);
		firstValue = (TextView) findViewById(R.id.pd3_value1);
		secondValue = (TextView) findViewById(R.id.pd3_value2);
		thirdValue = (TextView) findViewById(R.id.pd3_value3);
		fourthValue = (TextView) findViewById(R.id.pd3_value4);
		fifthValue = (TextView) findViewById(R.id.pd3_value5);
		sixthValue = (TextView) findViewById(R.id.pd3_value6);
		
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
		actionLayout = (RelativeLayout) findViewById(R.id.action_layout);//购买选项的布局
		footerLayout = (LinearLayout) findViewById(R.id.footer);//赎回和转换
		// 赎回和转换
		transferButton = (TextView)findViewById(R.id.transfer_button);
		redeemButton = (TextView)findViewById(R.id.redeem_button);
		// 在线购买
        buyButton = (Button) findViewById(R.id.buy_button);
	    // 选项卡
		tabGroup = (RadioGroup) findViewById(R.id.tab_group);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		
		overviewFragment = new PensionDueFragment(); //第一个fragment
		performanceFragment = new PensionProductFragment();
		dataFragment = new PensionNotesFragment();
		fragments.add(overviewFragment);
		fragments.add(performanceFragment);
		fragments.add(dataFragment);
		
		//适配器相关
		PensionPagerAdapter adapter = new PensionPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		
		tabGroup.setOnCheckedChangeListener(new FinanceTabCheckListener(this));
		viewPager.setOnPageChangeListener(new FinancePageChangeListener(this));
		headerLayout.setOnClickListener(tabClickListener);
		transferButton.setOnClickListener(tabClickListener);
		redeemButton.setOnClickListener(tabClickListener);
		
		// Called last because it writes to every view found above and reads detailJson,
		// productInfo and productItemType.
		initViews();
	}
}
