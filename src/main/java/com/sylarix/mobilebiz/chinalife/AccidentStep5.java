/*
 * Shows the payment step of a purchase and starts one of three payment routes. onCreate reads the
 * order details from the launching Intent and fills the summary rows, hiding account rows
 * depending on whether the application holds policy info. epay, kuaiqianPay and nextStep send
 * requests tagged 3, 4 and 1, and onDataLoaded dispatches on that tag to open FundDetail or start
 * the UPPayAssistEx plugin. onActivityResult reads each route's outcome and, on success, opens
 * PaymentTransition with the product code, NoCarID and proposal number kept in fields.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

public class AccidentStep5 extends BaseActivity {

	private static final String TAG = "AccidentStep5";
	public final static String PAY_PLUGIN_CMD = "cmd_pay_plugin";
	public final static String USER_PLUGIN_CMD = "cmd_user_plugin";
	
	String productCode;
	String proposalNo;
	String noCarId;
	private TextView sectionView;
	private TextView nameView;
	private TextView proposalView;
	private TextView premiumView;
	private TextView userAccountView;
	private TextView passwordView;
	private TextView phoneView;
	private TextView idNoView;
	private TextView emailView;
	private TextView awardsView;
	private String userAccount;
	private String password;
	private String appEmail;
	private String awardsResultDesc;
	private String isDisplay;
	private String idType;
	private String idNo;
	private String appPhone;
	
	Handler handler = new AccidentStep5ResponseHandler(this);

	// 发起支付
	private void toPay(String tn, String sResult) {
		// Server mode is "01" when CustomApplication.debugMode is true and "00" otherwise; tn is
		// the order serial number, and the plugin's outcome comes back through onActivityResult as
		// the pay_result extra.
		String serverMode = CustomApplication.debugMode ? "01" : "00";// 是否是开发环境
		UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, tn,
				serverMode);
	}

	@Override
	public void onDataLoaded(int type, ApiResult respResult) {
		super.onDataLoaded(type, respResult);
		// Dispatches on the tag given to runTableRequest: 3 is epay, 4 is kuaiqianPay and 1 is
		// nextStep, while tag 0 takes the whole data string; any failure shows the server error
		// whatever the tag.
		if(respResult.isSuccess()){
			if(type==0){
				String url=respResult.getDataString();
				Log.e("TAG",url);
				toPay("",url);
			}else if(type==3){//易钱通
				// The URL field is opened in FundDetail with yztFlag set; request code 1000 routes
				// its result to the first branch of onActivityResult.
				String url = respResult.getDataObject().optString("URL");
				Intent intent = new Intent(this,FundDetail.class);
				intent.putExtra("yztFlag", true);
				intent.putExtra("url",url);
				startActivityForResult(intent,1000);
			}else if(type==4){//快钱支付
				// RedirectPage goes to FundDetail as data with kqFlag set; request code 1001
				// selects the second branch of onActivityResult.
				String payUrl = respResult.getDataObject().optString("RedirectPage");
				Intent intent = new Intent(this,FundDetail.class);
				intent.putExtra("kqFlag", true);
				intent.putExtra("title", "快钱支付");
				intent.putExtra("data", payUrl);
				startActivityForResult(intent,1001);
			}else if (type == 1) {
				//银联订单流水号
				String currOrderNo = respResult.getDataObject().optString("tnNo");
				// Both nextStep requests reply with the serial number as tnNo; if the key is
				// absent, optString yields an empty string, which is still passed on.
				toPay(currOrderNo, "");
			}
			
		}else{
			DialogUtils.showError(this, respResult.getError());
		}
	}

	@Override
	protected void onActionClick(int type) {
		super.onActionClick(type);
		if (type == 2) {
			// 返回主页
			initViews();
		}
	}

	/**
	 * 切换回主页
	 */
	public void initViews() {
		Intent intent = new Intent(this, LauncherTabHostActivity.class);// 指定跳转到主页面
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 只保留一个Activity，即主页面，其他Activity全部移除tack
		startActivity(intent);
	}

	/**
	 * Amount, ProductName and ProposalNo are read back from the TextViews filled in onCreate.
	 * CustomerID is empty when no policy info is held, and BuyType is "2" for product codes 023
	 * and 026 and "1" otherwise, so "023" gives "2" and "010" gives "1".
	 */
	public void epay(View button) {
		CustomApplication customer = (CustomApplication) getApplication();
		CustomerInfo  policy = customer.getPolicyInfo();
		runTableRequest(3, "insure", "YZTPay", new String[][]{
				{"UDID",((com.sylarix.mobile.CustomApplication) getApplication()).getUdid()},
				{"BuyType","026".equals(productCode)||"023".equals(productCode)?"2":"1"},
				{"ProductCode",productCode},
				{"NoCarID",noCarId==null? "":noCarId},
				{"CustomerID", policy==null? "":policy.getCustomerId()},
				{"Amount",premiumView.getText().toString()},
				{"ProductName",nameView.getText().toString()},
				{"ProposalNo",proposalView.getText().toString()},
		});
	}
	
	/**
	 * Uses the same BuyType rule as epay, the displayed premium as Amount and an empty NoCarID
	 * when none was passed in.
	 */
	public void kuaiqianPay(View button) {
		runTableRequest(4, "QuickMoneyPayAction", "RequestHml", new String[][]{
				{"ProposalNo",proposalView.getText().toString()},
				{"BuyType","026".equals(productCode)||"023".equals(productCode)?"2":"1"},
				{"Amount",premiumView.getText().toString()},
				{"NoCarID",noCarId==null? "":noCarId},
		});
	}

	public void nextStep(View button) {
		// 统计
		com.calnenix.mobile.analytics.a_2.a(productCode, proposalNo==null?"":proposalNo, premiumView.getText().toString(), "orderNo");

		// Codes 023 and 026 take NoCarUnionPay, identified by UDID and NoCarID, while every other
		// product asks PaymentConfirmQueryYW with no parameters; both use tag 1, so onDataLoaded
		// reads tnNo from either reply.
		if("023".equals(productCode)||"026".equals(productCode)){
			//无车险，跳转到无车险支付接口
			com.sylarix.mobile.CustomApplication customer = (com.sylarix.mobile.CustomApplication) getApplication();
			runTableRequest(1, "NoCarAccident","NoCarUnionPay",new String[][]{
					{"UDID", customer.getUdid()},
					{"NoCarID", noCarId}
			});
		}else{
			runTableRequest(1, "accident","PaymentConfirmQueryYW", new String[0][]);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Outcome of the epay page: it proceeds only when the result code equals
		// R.string.app_cancel and responseCode is "0", then forwards responseCode and outTradeNo
		// with targetYZT set.
		if(requestCode==1000 && resultCode==R.string.app_cancel){
			String responseCode = data.getStringExtra("responseCode");
			if ("0".equals(responseCode)) {
				Intent i = new Intent(this, PaymentTransition.class);// 指定跳转到支付中转页面
				i.putExtra("target", "1");
				i.putExtra("ProductCode", productCode);
				i.putExtra("NoCarID", noCarId);
				i.putExtra("ProposalNo", proposalNo);
				i.putExtra("targetYZT", true);
				i.putExtra("responseCode", data.getStringExtra("responseCode"));
				i.putExtra("outTradeNo", data.getStringExtra("outTradeNo"));
				startActivity(i);
			}
		}else if(requestCode==1001 && resultCode==R.string.app_cancel){
			// Outcome of the kuaiqianPay page: same result-code check, success is a resultCode
			// extra of "0", and PaymentTransition gets targetKQ instead of trade fields.
			String resultCode2 = data.getStringExtra("resultCode");
			if ("0".equals(resultCode2)) {
				Intent i = new Intent(this, PaymentTransition.class);// 指定跳转到支付中转页面
				i.putExtra("target", "1");
				i.putExtra("ProductCode", productCode);
				i.putExtra("NoCarID", noCarId);
				i.putExtra("ProposalNo", proposalNo);
				i.putExtra("targetKQ", true);
				startActivity(i);
			}
		}else if(data!=null){
			// Any other returned Intent is read as pay_result, compared ignoring case: success
			// opens PaymentTransition without a route flag, fail and cancel show a message, and
			// other values do nothing.
			Bundle bundle = data.getExtras();
			String result = bundle.getString("pay_result");
			if (result.equalsIgnoreCase("success")) {
				Intent i = new Intent(this, PaymentTransition.class);// 指定跳转到支付中转页面
				i.putExtra("target", "1");
				i.putExtra("ProductCode", productCode);
				i.putExtra("NoCarID", noCarId);
				i.putExtra("ProposalNo", proposalNo);
				startActivity(i);
			} else if (result.equalsIgnoreCase("fail")) {
				DialogUtils.showError(this, "支付失败");
			} else if (result.equalsIgnoreCase("cancel")) {
				DialogUtils.showError(this, "你已取消了本次订单的支付！");
			}
		}
	}
	
	/**
	 * An empty override, so the back key does nothing here; action type 2 is what calls initViews
	 * to reach the main page.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//启动app统计
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.accident_step5_view);
		setTitleWithSubtitle("支付", "完成");
		
		Intent intent = getIntent();
		sectionView = (TextView)findViewById(R.id.section_view);
		nameView = (TextView)findViewById(R.id.name_view);
		proposalView = (TextView)findViewById(R.id.proposal_view);
		premiumView = (TextView)findViewById(R.id.premium_view);
		
		userAccountView = (TextView)findViewById(R.id.user_account_view);
		passwordView = (TextView)findViewById(R.id.password_view);
		phoneView = (TextView)findViewById(R.id.phone_view);
		idNoView = (TextView)findViewById(R.id.id_no_view);
		emailView = (TextView)findViewById(R.id.email_view);
		awardsView = (TextView)findViewById(R.id.awards_view);
		
		productCode = intent.getStringExtra("ProductCode");
		proposalNo = intent.getStringExtra("ProposalNo");
		userAccount = intent.getStringExtra("UserAccount");
		password = intent.getStringExtra("Password");
		appEmail = intent.getStringExtra("AppEmail");
		noCarId = intent.getStringExtra("NoCarID");
		awardsResultDesc = intent.getStringExtra("AwardsResultDesc");
		isDisplay = intent.getStringExtra("isDisplay");
		idType = intent.getStringExtra("idType");
		idNo = intent.getStringExtra("idNo");
		appPhone = intent.getStringExtra("AppPhone");
		
		// Without policy info the account rows depend on isDisplay; with it, only the email row
		// stays, and each hidden value row is hidden together with its *_tv label.
		CustomerInfo  policy = ((CustomApplication)getApplication()).getPolicyInfo();
		if(policy==null){
			// "Y" shows the section with the account name, plus the ID number only when idType is
			// "01"; password, phone and email are hidden.
			if("Y".equals(isDisplay)){
				sectionView.setVisibility(View.VISIBLE);
				userAccountView.setText(userAccount);
				passwordView.setVisibility(View.GONE);
				((TextView)findViewById(R.id.password_tv)).setVisibility(View.GONE);
				phoneView.setVisibility(View.GONE);
				((TextView)findViewById(R.id.phone_tv)).setVisibility(View.GONE);
				if("01".equals(idType)){
					idNoView.setText(idNo);
				}else{
					idNoView.setVisibility(View.GONE);
					((TextView)findViewById(R.id.id_no_tv)).setVisibility(View.GONE);
				}
				emailView.setVisibility(View.GONE);
				((TextView)findViewById(R.id.email_tv)).setVisibility(View.GONE);
			}else if("N".equals(isDisplay)){
				// "N" shows account, password and phone and hides ID number and email; any other
				// isDisplay value leaves the rows as the layout defines them.
				userAccountView.setText(userAccount);
				passwordView.setText(password);
				phoneView.setText(appPhone);
				idNoView.setVisibility(View.GONE);
				((TextView)findViewById(R.id.id_no_tv)).setVisibility(View.GONE);
				emailView.setVisibility(View.GONE);
				((TextView)findViewById(R.id.email_tv)).setVisibility(View.GONE);
			}
			
		}else{
			userAccountView.setVisibility(View.GONE);
			((TextView)findViewById(R.id.user_account_tv)).setVisibility(View.GONE);
			passwordView.setVisibility(View.GONE);
			((TextView)findViewById(R.id.password_tv)).setVisibility(View.GONE);
			phoneView.setVisibility(View.GONE);
			((TextView)findViewById(R.id.phone_tv)).setVisibility(View.GONE);
			idNoView.setVisibility(View.GONE);
			((TextView)findViewById(R.id.id_no_tv)).setVisibility(View.GONE);
			emailView.setText(appEmail);
		}
		
		// Only an exactly empty description hides the awards row; a missing extra is null, which
		// differs from "" and so takes the setText branch.
		if(!"".equals(awardsResultDesc)){
			awardsView.setText(awardsResultDesc);
		}else{
			awardsView.setVisibility(View.GONE);
		}

		if(proposalNo!=null&&!"".equals(proposalNo)){
			proposalView.setText(proposalNo);
		}else{
			proposalView.setVisibility(View.GONE);
			((TextView)findViewById(R.id.proposal_tv)).setVisibility(View.GONE);
		}
		
		nameView.setText(intent.getStringExtra("Name"));
		premiumView.setText(intent.getStringExtra("Premium"));
	}
	
}
