/*
 * Finishes an insurance purchase after payment. onCreate copies intent extras into fields, then
 * dispatchPaymentFlow picks one server request from target, checkFlag, nopayFlag, productCode and
 * the YZT/KQ channel flags, tagging it with a request code from 1 to 6. onDataLoaded switches on
 * that same code and does one of four things: shows a success dialog, starts InsureStep8, hands a
 * YB result back to the caller, or shows a failure text with the retry button. The retry handler
 * reruns the same dispatch on the same intent-derived fields, so a retry repeats the request that
 * failed.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentTransition extends BaseActivity {
	/**
	 * dispatchPaymentFlow tests targetYzt before targetKq, so when both extras are true only the
	 * YZT request is sent.
	 */
	private boolean targetYzt, targetKq;
	/**
	 * Branch selectors are compared with equals against string literals, so a missing extra (null)
	 * matches no value, and a target outside 1 to 5 sends no request at all.
	 */
	private String target, checkFlag, nopayFlag, proposalNo,
			nopayProposalNo, nopayProposalNoBz, productCode, checkCode;
	private TextView resultText;
	private Button retryButton;
	CarInsuranceInfo insureInfo;
	private String noCarId;
	private CustomApplication app;
	private String responseCode;
	private String outTradeNo;

	/**
	 * Used by the code 1 and 2 success paths; the dialog's single button is labelled to return to
	 * the product page, and its click goes to TransitionStepListener.
	 */
	private void showMessageAndReturn(final String messageText) {
		DialogUtils.showButtonDialog(PaymentTransition.this, messageText, "返回产品页面", new TransitionStepListener(PaymentTransition.this));
	}
	
	View.OnClickListener retryClickListener = new TransitionConfirmListener(PaymentTransition.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paymenttransition);
		setTitleWithSubtitle("支付完成", "完成");
		// Extras are read before dispatchPaymentFlow because every branch decides on these fields;
		// the keys must match exactly, including the casing of nopayProposalNobz, targetYZT and
		// targetKQ.
		Intent intent = getIntent();
		target = intent.getStringExtra("target");
		productCode = intent.getStringExtra("ProductCode");
		noCarId = intent.getStringExtra("NoCarID");
		proposalNo = intent.getStringExtra("ProposalNo");
		nopayFlag = intent.getStringExtra("nopayFlag");
		nopayProposalNo = intent.getStringExtra("nopayProposalNo");
		nopayProposalNoBz = intent.getStringExtra("nopayProposalNobz");
		checkFlag = intent.getStringExtra("checkFlag");
		checkCode = intent.getStringExtra("CheckCode");
		targetYzt = intent.getBooleanExtra("targetYZT", false);
		responseCode = intent.getStringExtra("responseCode");
		outTradeNo = intent.getStringExtra("outTradeNo");
		targetKq = intent.getBooleanExtra("targetKQ", false);
		app = (CustomApplication) getApplication();
		// Both views are bound before the first request because failure replies write resultText
		// and unhide retryButton.
		resultText = (TextView) findViewById(R.id.result);
		retryButton = (Button) findViewById(R.id.retry);
		dispatchPaymentFlow();
	}

	/**
	 * 查询支付确认信息
	 */
	private void queryPaymentConfirm() {
		// The reply is handled as request code 3, the car-insurance branch with YN/YB flags.
		int pageId = 3;
		String interfaceName = "insureJFD";
		String methodName = "getPaymentConfirmService";
		CustomerInfo customerInfo = ((CustomApplication) getApplication()).getPolicyInfo();
		// Without cached policy info, CustomerID is sent as an empty string; the request is not
		// skipped.
		if (customerInfo == null) {
			String[][] param = new String[][] { { "CustomerID", "" } };
			runTableRequest(pageId, interfaceName, methodName, param);
		} else {
			String[][] param = new String[][] { { "CustomerID", customerInfo.getCustomerId() } };
			runTableRequest(pageId, interfaceName, methodName, param);
		}
	}

	/**
	 * 无车保码支付确认
	 */
	private void queryNoPayConfirm() {
		String interfaceName, methodName;
		String udid;
		CustomerInfo customerInfo;
		customerInfo = ((CustomApplication) getApplication()).getPolicyInfo();
		// Target 4 with checkFlag 2 takes this code 5 request whatever nopayFlag holds. nopayFlag
		// 4 needs no request and only shows the confirmation with the proposal number.
		if ("3".equals(nopayFlag) || ("4".equals(target) && "2".equals(checkFlag))) {
			int pageId = 5;
			interfaceName = "insureJFD";
			methodName = "getPaymentConfirmService";
			String customerId = customerInfo == null ? "" : customerInfo.getCustomerId();
			String[][] param = new String[][] { { "CustomerID", customerId } };
			runTableRequest(pageId, interfaceName, methodName, param);
		} else if ("4".equals(nopayFlag)) {
			DialogUtils.showConfirm(PaymentTransition.this, "尊敬的客户，您的保单已支付成功，投保单号" +nopayProposalNo+ "。您可以通过个人中心（已支付）查询保单详情。" +
					"感谢您对示例保险的信赖", new HomeTabBackListener(PaymentTransition.this));
		} else if ("5".equals(nopayFlag)) {
			// nopayFlag 5 uses the no-car confirm service, answered as code 6; any other nopayFlag
			// sends nothing.
			int pageId = 6;
			interfaceName = "NoCarAccident";
			methodName = "NoCarPaymentConfirm";
			udid = ((CustomApplication) getApplication()).getUdid();
			String[][] param = new String[][] { { "UDID", udid }, { "NoCarID", noCarId } };
			runTableRequest(pageId, interfaceName, methodName, param);
		}
	}

	@Override
	public void onDataLoaded(int requestCode, ApiResult result) {
		super.onDataLoaded(requestCode, result);
		// Code 1 is the KQ issue reply for target 1 products other than 023 and 026.
		if (requestCode == 1) {
			if (result.isSuccess()) {
				JSONObject obj = null;
				obj = result.getDataObject();
				String HB_result = "";
				try {
					// optString yields an empty string for a missing key, so an absent
					// AwardsResultDesc picks the shorter text.
					if ("".equals(obj.optString("AwardsResultDesc"))) {
						HB_result = "支付成功\n"
								+ "投保单号:"
								+ obj.getString("ProposalNo")
								+ "\n"
								+ "交易时间:"
								+ obj.getString("SubmitTime")
								+ "\n"
								+ "实收金额:"
								+ obj.getString("OrderAmt")
								+ "元\n"
								+ "交易结果:交易成功"
								;
					} else {
						HB_result = "支付成功\n"
							+ "投保单号:"
							+ obj.getString("ProposalNo")
							+ "\n"
							+ "交易时间:"
							+ obj.getString("SubmitTime")
							+ "\n"
							+ "实收金额:"
							+ obj.getString("OrderAmt")
							+ "元\n"
							+ "交易结果:交易成功\n"
							+obj.getString("AwardsResultDesc");
					}

				} catch (JSONException e) {
					// If a required key is missing, getString throws and HB_result stays empty;
					// the dialog below still shows, carrying only the closing sentence.
					e.printStackTrace();
				}
				
				showMessageAndReturn(HB_result+ "\n请登录个人中心查询相关保单信息.非常感谢您投保示例保险！");
				

			} else {
				DialogUtils.showError(PaymentTransition.this, result.getError());
				// On failure the activity stays open with this message and the retry button, which
				// reruns dispatchPaymentFlow.
				resultText.setText("您的支付已完成，投保单号为:"+proposalNo+"暂时未能生成保单，请点击重试按钮或拨打客服电话90000");
				retryButton.setVisibility(View.VISIBLE);
			}
		} else if (requestCode == 2) {
			// Code 2 covers products 023 and 026 on target 1, from YZT, KQ or the plain confirm;
			// its replies carry PolicyNo and Totalpremium instead of ProposalNo.
			JSONObject jsonNoPay = null;
			if(result.isSuccess()){
				jsonNoPay = result.getDataObject();
				String HB_result = "";
				try {
					if("".equals(jsonNoPay.optString("AwardsResultDesc"))){
						HB_result = "支付成功\n" +
						"保单号:"+jsonNoPay.getString("PolicyNo")+"\n" +
						"实收金额:"+jsonNoPay.getString("Totalpremium")+"元\n" +
						"交易结果:交易成功";
					}else{
						System.out.println("AwardsResultDesc"+jsonNoPay.getString("AwardsResultDesc"));
						HB_result = "支付成功\n" +
						"保单号:"+jsonNoPay.getString("PolicyNo")+"\n" +
						"实收金额:"+jsonNoPay.getString("Totalpremium")+"元\n" +
						"交易结果:交易成功\n" +
						jsonNoPay.getString("AwardsResultDesc");
					}
					// The dialog call sits inside the try, so a missing key here shows no dialog
					// at all.
					showMessageAndReturn(HB_result+ "\n请登录个人中心查询相关保单信息.非常感谢您投保示例保险！");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				DialogUtils.showError(PaymentTransition.this, result.getError());
				resultText.setText("您的支付已完成，投保单号为:"+proposalNo+"暂时未能生成保单，请点击重试按钮或拨打客服电话90000");
				retryButton.setVisibility(View.VISIBLE);
			}
		}else if(requestCode == 3){
			if (result.isSuccess()) {
				// Flag prefixes decide the outcome: YN shows the text after the two letters as the
				// error (flag YNxyz shows xyz), YB goes back to the caller, and anything else
				// counts as success.
				if(result.getFlag().startsWith("YN")){
					DialogUtils.showError(PaymentTransition.this, result.getFlag().substring(2));
					// insureInfo's ExtraCode fills the first number, and ExtraValue adds a second
					// one only when it is non-empty.
					String inputCarDriveganLicenceNo = insureInfo.getExtraCode();
					String inputCarVeriLicenseNo = insureInfo.getExtraValue();
					//如果没有生成交强险，显示
					if("".equals(inputCarVeriLicenseNo)){
						resultText.setText("您的支付已完成，商业险投保单号为:"+inputCarDriveganLicenceNo+"暂时未能生成保单，请点击重试按钮或致电4000000000咨询");
					}else{
						resultText.setText("您的支付已完成，商业险投保单号为:"+inputCarDriveganLicenceNo+",交强险投保单号为:"+inputCarVeriLicenseNo+"暂时未能生成保单，请点击重试按钮或致电4000000000咨询");
					}
					retryButton.setVisibility(View.VISIBLE);
				}else if(result.getFlag().startsWith("YB")){
					DialogUtils.showError(PaymentTransition.this, result.getFlag().substring(2));
					Intent intent = new Intent();  
					intent.putExtra("checkCodeFlag", "YB");
					// The result code is the resource id R.string.back with extra
					// checkCodeFlag=YB; finish then returns control to the calling activity.
					setResult(R.string.back,intent);  
					finish();
				}else{
					Intent intent = new Intent(PaymentTransition.this, InsureStep8.class);
					intent.putExtra("json", result.getDataObject().toString());
					try {
						// getString throws when AwardsResultDesc is absent; the catch only drops
						// that extra, and InsureStep8 still starts.
						intent.putExtra("AwardsResultDesc",result.getDataObject().getString("AwardsResultDesc")); 
					} catch (Exception e) {
						e.printStackTrace();
					}
					startActivity(intent);
				}
			} else {
				DialogUtils.showError(PaymentTransition.this, result.getError());
				String inputCarDriveganLicenceNo = insureInfo.getExtraCode();
				String inputCarVeriLicenseNo = insureInfo.getExtraValue();
				if("".equals(inputCarVeriLicenseNo)){
					resultText.setText("您的支付已完成，商业险投保单号为:"+inputCarDriveganLicenceNo+"暂时未能生成保单，请点击重试按钮或致电4000000000咨询");
				}else{
					resultText.setText("您的支付已完成，商业险投保单号为:"+inputCarDriveganLicenceNo+",交强险投保单号为:"+inputCarVeriLicenseNo+"暂时未能生成保单，请点击重试按钮或致电4000000000咨询");
				}
				retryButton.setVisibility(View.VISIBLE);
			}
		}else if (requestCode == 4) {
			// Code 4 is the KQ issue for nopayFlag 4; its dialog button uses
			// TransitionRefreshListener rather than the return-to-product listener.
			if (result.isSuccess()) {
				JSONObject jsonNoPay = null;
				jsonNoPay = result.getDataObject();
				String HB_result = "";
				try {

					if ("".equals(jsonNoPay.optString("AwardsResultDesc"))) {
						HB_result = "支付成功\n"
								+ "投保单号:"
								+ jsonNoPay.getString("ProposalNo")
								+ "\n"
								+ "交易时间:"
								+ jsonNoPay.getString("SubmitTime")
								+ "\n"
								+ "实收金额:"
								+ jsonNoPay.getString("OrderAmt")
								+ "元\n"
								+ "交易结果:交易成功"
								;
					} else {
						HB_result = "支付成功\n"
							+ "投保单号:"
							+ jsonNoPay.getString("ProposalNo")
							+ "\n"
							+ "交易时间:"
							+ jsonNoPay.getString("SubmitTime")
							+ "\n"
							+ "实收金额:"
							+ jsonNoPay.getString("OrderAmt")
							+ "元\n"
							+ "交易结果:交易成功"
							+jsonNoPay.getString("AwardsResultDesc");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				DialogUtils.showButtonDialog(PaymentTransition.this, HB_result+ "\n请登录个人中心查询相关保单信息.非常感谢您投保示例保险！", "确定", new TransitionRefreshListener(PaymentTransition.this));
				
			} else {
				DialogUtils.showError(PaymentTransition.this, result.getError());
				// Only an empty nopayProposalNoBz gives the single-number text; a null value fails
				// this test and gets the two-number text.
				if ("".equals(nopayProposalNoBz)) {
					resultText.setText("您的支付已完成，投保单号为:"+nopayProposalNo+"暂时未能生成保单，请点击重试按钮或致电4000000000咨询");
				} else {
					resultText.setText("您的支付已完成，商业险投保单号为:"+nopayProposalNo+",交强险投保单号为:"+nopayProposalNoBz+"暂时未能生成保单，请点击重试按钮或致电4000000000咨询");

				}
				retryButton.setVisibility(View.VISIBLE);
			}

		} else if (requestCode == 5) {
			if (result.isSuccess()) {
				if (result.getFlag().startsWith("YN")) {
					// optString adds nothing when AwardsResultDesc is missing, so the message is
					// just the flag text after YN.
					DialogUtils.showError(PaymentTransition.this, result.getFlag().substring(2)
							+ result.getDataObject().optString("AwardsResultDesc"));
					if ("".equals(nopayProposalNoBz)) {
						resultText.setText("您的支付已完成，投保单号为:"+nopayProposalNo+"暂时未能生成保单，请点击重试按钮或致电4000000000咨询");
					} else {
						resultText.setText("您的支付已完成，商业险投保单号为:"+nopayProposalNo+",交强险投保单号为:"+nopayProposalNoBz+"暂时未能生成保单，请点击重试按钮或致电4000000000咨询");
					}
					retryButton.setVisibility(View.VISIBLE);
				}else if(result.getFlag().startsWith("YB")) {
					DialogUtils.showError(PaymentTransition.this, result.getFlag().substring(2));
					Intent intent = new Intent();  
					intent.putExtra("checkCodeFlag", "YB");
					setResult(R.string.back,intent);  
					finish();
				} else {
					// Replaces the app's user info with a fresh CarInsuranceInfo before opening
					// InsureStep8; the code 3 success path does not do this.
					CarInsuranceInfo carInsuranceInfo = new CarInsuranceInfo();
					app.setUserInfo(carInsuranceInfo); // 清空用户信息
					Intent intent = new Intent(PaymentTransition.this, InsureStep8.class);
					intent.putExtra("json", result.getDataObject().toString());
					startActivity(intent);
				}
			} else {
				DialogUtils.showError(PaymentTransition.this, result.getError());
				if ("".equals(nopayProposalNoBz)) {
					resultText.setText("您的支付已完成，投保单号为:"+nopayProposalNo+"暂时未能生成保单，请点击重试按钮或致电4000000000咨询");
				} else {
					resultText.setText("您的支付已完成，商业险投保单号为:"+nopayProposalNo+",交强险投保单号为:"+nopayProposalNoBz+"暂时未能生成保单，请点击重试按钮或致电4000000000咨询");
				}
				retryButton.setVisibility(View.VISIBLE);
			}
		} else if (requestCode == 6) {
			// Code 6 is the no-car confirmation for nopayFlag 5, and its dialog button uses
			// TransitionRetryListener.
			if (result.isSuccess()) {
				JSONObject jsonNoCarPay = null;
				jsonNoCarPay = result.getDataObject();

				try {
					String HB_result = "";
					if ("".equals(jsonNoCarPay.optString("AwardsResultDesc"))) {
						HB_result = "支付成功\n" 
								+ "保单号:"
								+ jsonNoCarPay.getString("PolicyNo")
								+ "\n"
								+ "实收金额:"
								+ jsonNoCarPay.getString("Totalpremium")
								+  ("元\n"
								+ "交易结果:交易成功")
								;
					} else {
						HB_result = "支付成功\n" 
							+ "保单号:"
							+ jsonNoCarPay.getString("PolicyNo") + "\n"
							+ "实收金额:"
							+ jsonNoCarPay.getString("Totalpremium")
							+ ("元\n"
							+ "交易结果:交易成功\n")
							+jsonNoCarPay.getString("AwardsResultDesc");
					}
					DialogUtils.showButtonDialog(PaymentTransition.this, HB_result+ "\n请登录个人中心查询相关保单信息.非常感谢您投保示例保险！", "确定", new TransitionRetryListener(PaymentTransition.this));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				DialogUtils.showError(PaymentTransition.this, result.getError());
				if ("".equals(nopayProposalNoBz)) {
					resultText.setText("您的支付已完成，投保单号为:"+nopayProposalNo+"暂时未能生成保单，请点击重试按钮或致电4000000000咨询");
				} else {
					resultText.setText("您的支付已完成，商业险投保单号为:"+nopayProposalNo+",交强险投保单号为:"+nopayProposalNoBz+"暂时未能生成保单，请点击重试按钮或致电4000000000咨询");
				}
				retryButton.setVisibility(View.VISIBLE);
			}
		} else if (!result.isSuccess()) {
			DialogUtils.showError(PaymentTransition.this, result.getError());
		}
	}

	@Override
	protected void onActionClick(int actionIndex) {
		super.onActionClick(actionIndex);
		// For action index 2, car flows (target 2, or 4 with checkFlag 1) reset the policy cache
		// with insureInfo first, and every flow then opens the launcher as a new task.
		if (actionIndex == 2) {
			if("2".equals(target) || ("4".equals(target) && "1".equals(checkFlag))){
				//重置保单缓存
				InsureFlowHelper.resetPolicyCache(this, insureInfo);
			}
			InsureFlowHelper.openLauncherNewTask(this);
		}
	}

	/**
	 * 快钱出单
	 */
	public void requestIssueInfo(int no,String proposalNo) {
		// The caller passes the request code, which chooses the onDataLoaded branch for the reply;
		// the proposal number is the only parameter sent.
		String interfaceName ="QuickMoneyPayAction"; 
		String methodName ="IssueInfo"; 
		String[][] param = new String[][] { { "ProposalNo", proposalNo } };
		runTableRequest(no, interfaceName, methodName, param);
		
	}

	public void initViews() {
		// Builds no views: products 023 and 026 get a NoCarPaymentConfirm request handled as code
		// 2, and every other product gets an immediate confirmation dialog with no server call.
		if ("023".equals(productCode) || "026".equals(productCode)) {
			int pageId = 2;
			String interfaceName = "NoCarAccident";
			String methodName = "NoCarPaymentConfirm";
			String udid = ((CustomApplication) getApplication()).getUdid();
			String[][] param = new String[][] { { "UDID", udid }, { "NoCarID", noCarId } };
			runTableRequest(pageId, interfaceName, methodName, param);
		} else {
			DialogUtils.showConfirm(PaymentTransition.this, "尊敬的客户，您的保单已支付成功，投保单号" +proposalNo+ "。您可以通过个人中心（已支付）查询保单详情。" +
					"感谢您对示例保险的信赖", new HomeTabReturnListener(PaymentTransition.this));
		}
	}

	/**
	 * 易陟通流程查询保单信息
	 */
	public void requestPolicyInfo(int no) {
		String interfaceName = "insure";
		String methodName = "getPolicyInfo";
		// The query is keyed by the responseCode and outTradeNo extras rather than by a proposal
		// number.
		String[][] param = new String[][] {{"ResponseCode", responseCode}, {"OutTradeNo", outTradeNo}};
		runTableRequest(no, interfaceName, methodName, param);
	}

	public void returnToHome() {
		Intent intent = new Intent(this, LauncherTabHostActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP reuses an existing launcher instance in the task and removes the
		// activities above it, this one included.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	public void retry(View view) {
		// The View parameter fits a layout onClick handler; rerunning the dispatch resends the
		// same request code and parameters.
		dispatchPaymentFlow();
	}

	private void dispatchPaymentFlow() {
		// On target 1, YZT and KQ route products 023 and 026 to code 2. KQ sends other products as
		// code 1, YZT shows the confirmation directly, and without a channel initViews decides.
		if ("1".equals(target)) {
			if (targetYzt) {
				if ("023".equals(productCode) || "026".equals(productCode)) {
					requestPolicyInfo(2);//易陟通流程
				} else {
					DialogUtils.showConfirm(PaymentTransition.this, "尊敬的客户，您的保单已支付成功，投保单号" +proposalNo+ "。您可以通过个人中心（已支付）查询保单详情。" +
							"感谢您对示例保险的信赖", new HomeTabRestartListener(PaymentTransition.this));
				}
			} else if (targetKq) {// 快钱逻辑
				if ("023".equals(productCode) || "026".equals(productCode)) {
					requestIssueInfo(2, proposalNo);
				} else {
					requestIssueInfo(1, proposalNo);
				}
			} else {
				initViews();
			}
		} else if ("2".equals(target) || ("4".equals(target) && "1".equals(checkFlag))) {
			// insureInfo is set here and in the target "5" branch with checkFlag "1". The reply
			// branches for code 3 read it.
			insureInfo = ((CustomApplication) getApplication()).getCustomerInfo();
			if(insureInfo != null){
				if (targetYzt) {
					requestPolicyInfo(3);
				}else if(targetKq){
					// KQ sends ExtraCode and falls back to ExtraValue only when the code is empty
					// and the value is not. For example, code "" with value "B1" sends "B1", and
					// two empty strings send "".
					String inputCarVeriLicenseNo = insureInfo.getExtraCode();
					if ("".equals(inputCarVeriLicenseNo) && !"".equals(insureInfo.getExtraValue())) {
						inputCarVeriLicenseNo = insureInfo.getExtraValue();
					}
					requestIssueInfo(3,inputCarVeriLicenseNo);
				}else {
					queryPaymentConfirm();
				}
			}else{
				DialogUtils.showError(PaymentTransition.this, "获取缓存投保信息失败！");
			}
		} else if ("3".equals(target) || ("4".equals(target) && "2".equals(checkFlag))) {
			// nopayFlag selects code 5, a direct confirmation, or code 6. The KQ path uses code 4
			// for nopayFlag 4 instead of a dialog, and a value outside 3 to 5 sends nothing.
			if (targetYzt) {
				if ("3".equals(nopayFlag)) {
					requestPolicyInfo(5);
				} else if ("4".equals(nopayFlag)) {
					DialogUtils.showConfirm(PaymentTransition.this, "尊敬的客户，您的保单已支付成功，投保单号" +nopayProposalNo+ "。您可以通过个人中心（已支付）查询保单详情。" +
							"感谢您对示例保险的信赖", new TransitionActionListener(PaymentTransition.this));
				} else if ("5".equals(nopayFlag)) {
					requestPolicyInfo(6);
				}
			} else if (targetKq) {
				if ("3".equals(nopayFlag)) {
					requestIssueInfo(5, nopayProposalNo);
				} else if ("4".equals(nopayFlag)) {
					requestIssueInfo(4, nopayProposalNo);
				} else if ("5".equals(nopayFlag)) {
					requestIssueInfo(6, nopayProposalNo);
				}
			} else {
				queryNoPayConfirm();
			}
		} else if ("5".equals(target)) {
			// Target 5 reruns the check by CheckCode. checkFlag 1 answers as car code 3 and loads
			// insureInfo first, since that branch reads it; any other value answers as code 5.
			int pageId = 3;
			String interfaceName = "insure";
			String methodName = "ReTryCheck";
			if ("1".equals(checkFlag)) {
				insureInfo = ((CustomApplication) getApplication()).getCustomerInfo();
				pageId = 3;
			} else {
				pageId = 5;
			}
			String[][] param = new String[][] { { "CheckCode", checkCode } };
			runTableRequest(pageId, interfaceName, methodName, param);
		}
	}

	
	/**
	 * Overridden without calling super, so the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {
	}

}
