/*
 * Screen where the user confirms a policy payment, repayment or loan with either an SMS code or a
 * six-digit service password. onCreate reads the policy index and charge type from the intent,
 * takes the policy from SessionData's primary list and the selected plan from ItemCache, then
 * wires the views. submitPayment checks whichever input panel is visible and, by chargeType,
 * starts PolicyMtn92Task, MtnSubmitTask, RepaymentSubmitTask or PolicyMtn94Task; the MtnSubmitTask
 * branches fill the static ValueStore before execute. Results arrive through the four on...Result
 * methods, which on success zero the long stored under cacheKey, open PolicyMtnSucceedActivity and
 * hand the flow's screens to ActivityNavigator.finishActivities.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.common.util.PolicyTextUtils;
import com.daldetro.ebz.common.keyboard.SoftKeyboard;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.policy.entity.model.ValueStore;
import com.daldetro.ebz.policy.task2.MtnSubmitTask;
import com.daldetro.ebz.policy.task2.PolicyMtn92Task;
import com.daldetro.ebz.policy.task2.PolicyMtn94Task;
import com.daldetro.ebz.policy.task2.RepaymentSubmitTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 测试用户密码输入界面：有短信验证 和 服务密码验证
 */
public class TestCodeChargeActivity extends SuperActivity {
	/**
	 * Their background resources are swapped by switchLoginMode to mark which input method is
	 * active.
	 */
	TextView smsTab, passwordTab; // 两种login的tab键
	EditText smsCodeEdit, passwordEdit; // 看登录哪个页面
	String smsCode; // 短信验证码
	/**
	 * Starts empty, so when only the SMS panel is validated the tasks receive an empty string and
	 * not null.
	 */
	String servicePassword = ""; // 服务密码
	/**
	 * submitButton is greyed and made unclickable while a repayment or loan request runs; the
	 * matching result method restores it.
	 */
	private Button sendCodeButton, submitButton, backButton3;
	private EditText phoneEdit;
	String phoneNumber = ""; // 输入的手机号
	/**
	 * validateInput checks the SMS code only while this layout is VISIBLE, and otherwise checks
	 * the service password.
	 */
	LinearLayout smsLayout ;		// 有效短信输入界面
	LinearLayout passwordLayout ;  // 服务密码输入页面
	/**
	 * Wraps sendCodeButton, so it is created in initViews after that button is found.
	 */
	CountdownButton countDownHelper;
	// **************************loading界面
	WindowManager.LayoutParams layoutParams;
	/**
	 * Set to null together with loadingView and layoutParams by removeLoadingView.
	 */
	WindowManager windowManager;
	View loadingView;
	SoftKeyboard loadingDialog;
	// **************************loading界面 end

	private ItemInfo chargeSession; // 充值界面 点击我要充值 跳转到充值界面时的数据
	/**
	 * Position in SessionData.getPrimaryPolicies(), and it is also forwarded as the "index" extra
	 * to the success screen.
	 */
	private int policyIndex; // 保单的index
	private String policyNumber; // 保单号
	String chargeType; // 充值项目的类型
	private String productCode; // 主险产品名称
	private String channelCode; // 渠道
	private String applicantId; // 投保人的id
	private String paymentMode; // 交费方式
	private String policyLabel; // 主险保单号-客户号
	/**
	 * Any non-null value from the "mianlogin_log" extra hides the service password tab, leaving
	 * only SMS entry.
	 */
	String mianLoginLog; // 免登录标记
	private PolicyContract policy; // 内存中保单数据
	String cacheKey;
	/**
	 * User's mobile from AppContext; when empty, the phone field is filled by PolicyTextUtils
	 * instead.
	 */
	String savedPhone ; //保存在session中的手机号
	/**
	 * Holds the unmasked number, while phoneEdit may show only the masked form.
	 */
	private String phoneHint = "";
	// ------------------------------方法区---------------------------------------
 
	
	// 关闭loading界面
	final void removeLoadingView() {
		// The null check makes a second call do nothing, and clearing all three references means
		// the overlay has to be set up again before it can be shown.
		if (this.loadingView != null) {
			this.windowManager.removeView(this.loadingView);
			this.loadingView = null;
			this.windowManager = null;
			this.layoutParams = null;
		}
	}

	// 展示loading界面
	final void showLoadingOnUi() {
		// runOnUiThread lets this be called from a background thread, since views may only be
		// touched on the UI thread.
		runOnUiThread(new ShowPopupRunnable(this));
	}

	// 验证手机号是否填写
	final boolean checkPhone() {
		boolean valid = true;
		// phoneNumber is updated even when the check fails; TextUtils.isEmpty only rejects null or
		// length zero, so spaces pass.
		phoneNumber = this.phoneEdit.getText().toString();
		if (TextUtils.isEmpty(this.phoneNumber)) {
			ToastUtils.show(this, "请填写手机号码", ResultType.WRONG);
			valid = false;
		}
		return valid;
	}

	// 验证短信验证码与服务密码
	private boolean validateInput() {
		boolean valid = false;
		// Only the visible panel is read, and only its field is updated; the other code keeps its
		// last value.
		if (smsLayout.getVisibility() == View.VISIBLE) {
			smsCode = smsCodeEdit.getText().toString();
			if (TextUtils.isEmpty(smsCode)) {
				ToastUtils.show(this, "请填写动态短信验证码", ResultType.WRONG);
				return valid;
			}
		} else {
			servicePassword = passwordEdit.getText().toString();
			if (TextUtils.isEmpty(servicePassword)) {
				ToastUtils.show(this, "请填写服务密码", ResultType.WRONG);
				return valid;
			}else{
				// The password must be exactly six digits: "12345" fails on length, "12a456" fails
				// PhoneValidator.isDigits, "123456" passes.
				if(servicePassword.length()!=6 || !PhoneValidator.isDigits(servicePassword)){
					ToastUtils.show(this, "服务密码应为6位数字组成", ResultType.WRONG);
					return valid;
				}
			}
		}
		valid = true;
		return valid;
	}

	// 切换页面：免登录时隐藏服务密码tab，否则显示服务密码输入页面
	private void switchLoginMode() {
		// In the no-login case only the password tab is hidden, and the panels keep the visibility
		// the layout gave them.
		if (mianLoginLog != null) {
			passwordTab.setVisibility(View.GONE);
		} else {
			smsTab.setBackgroundResource(R.drawable.ebz_pub_btn_main_0);
			passwordTab.setBackgroundResource(R.drawable.ebz_pub_btn_main_1);
			smsLayout.setVisibility(View.GONE);
			passwordLayout.setVisibility(View.VISIBLE);
			// The SMS code is cleared so that a code typed earlier is not sent along with the
			// password.
			smsCodeEdit.setText("");
			smsCode = "";
		}
	}
	
	private void initViews() {
		smsTab = (TextView) this.findViewById(R.id.sms_tab);
		passwordTab = (TextView) this.findViewById(R.id.password_tab);
		smsCodeEdit = (EditText) findViewById(R.id.sms_code_edit);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		passwordEdit = (EditText) findViewById(R.id.password_edit);
		smsLayout = (LinearLayout) findViewById(R.id.sms_layout);
		passwordLayout = (LinearLayout) findViewById(R.id.password_layout);
		sendCodeButton = (Button) findViewById(R.id.send_code_button);
		countDownHelper = new CountdownButton(sendCodeButton);
		backButton3 = (Button) findViewById(R.id.back_button3);
		submitButton = (Button) findViewById(R.id.submit_button);
	}

	private void bindListeners() {
		// Must run after initViews, because every view used here is looked up there and would
		// still be null before.
		smsTab.setOnClickListener(new ShowFirstTabListener(this));
		passwordTab.setOnClickListener(new ShowSecondTabListener(this));
		sendCodeButton.setOnClickListener(new SubmitCheckClickListener(this));
		submitButton.setOnClickListener(new RetryClickListener(this));
		backButton3.setOnClickListener(new BackOrSortClickListener(this));
		passwordEdit.setOnTouchListener(new TabTouchListener(this));
	}


	// 根据充值的类型提交不同的交易
	final void submitPayment() {
		// A failed check has already shown a toast, so nothing is sent; a chargeType matching no
		// branch also sends nothing, and chargeType must be non-null or equals throws.
		if (validateInput()) {
			if (chargeType.equals(PolicyAction.POLICYMTN92.toString())) {
				// Arguments are positional, and "92" and "1" are passed as fixed values alongside
				// the selected plan's bank code, account number and account name.
				new PolicyMtn92Task(this).execute(policyNumber, "92",
						smsCode, servicePassword, chargeSession.getBankCode(),
						chargeSession.getAccountNo(), chargeSession.getAccountName(), "1",
						GlobalStore.getText10(), GlobalStore.getText11(),
						paymentMode, GlobalStore.getText12(), applicantId);
			} else if (chargeType.equals(PolicyAction.MtNMANQIEA.toString())) { // 满期续期缴费
				// The four MtnSubmitTask branches set the same ValueStore fields and differ only
				// in type, subtype and channel: here EA, EA01 and E9; MTNBA uses BA, BA and B;
				// MTNAA uses AA, BA and A; MtNEA uses EA, EA02 and EO.
				MtnSubmitTask mtnSubmitTask = new MtnSubmitTask(this);

				ValueStore.setPolNo(policyNumber); // 保单号
				ValueStore.setBranchNo(applicantId); // 客户号

				ValueStore.setMtnType("EA"); // 交易类型
				ValueStore.setMtnSubType("EA01"); // 交易子类型
				ValueStore.setMobileCode(smsCode); // 短信码
				ValueStore.setCustPwd(servicePassword); // 服务密码

				ValueStore.setBankCode(chargeSession.getBankCode()); // 扣款金额
				ValueStore.setBankAccNo(chargeSession.getAccountNo()); // 缴费期号
				ValueStore.setAccCustName(chargeSession.getAccountName()); // 本次续期缴费年度

				ValueStore.setCustType(paymentMode); // 交费方式
				ValueStore.setBankAccInType("1");
				// applIdentity is "1" only when paymentMode is "2": for example "2" gives "1" and
				// "1" gives "0"; a null paymentMode would throw here.
				ValueStore.setApplIdentity(paymentMode.equals("2") ? "1" : "0"); // 交费方式

				ValueStore.setMtnChannel("E9"); // 交易渠道
				ValueStore.setRecordNo("T"); // 录音件号

				// All ValueStore values are set before execute is called, and the action name is
				// the only argument.
				mtnSubmitTask.execute(
						PolicyAction.MtNMANQIEA.toString().toString());
			}else if(chargeType.equals(PolicyAction.MTNTRIAL_HUANKUAN.toString())){		//还款
				// The button is disabled and greyed to block a second submission, and every path
				// of onTrialRepayResult enables it again.
				submitButton.setClickable(false);
				submitButton.setBackgroundResource(R.drawable.ebz_info_title);
				submitButton.setTextColor(AppContext.getInstance().getResources().getColor(R.color.gray1));
				RepaymentSubmitTask repayTask = new RepaymentSubmitTask(this);
				// policyIndex goes in as text, for example 3 becomes "3", in the fifth position
				// after the two credentials.
				repayTask 
				  .execute(new String[] { policyNumber,
						GlobalStore.tradeCode,
						smsCode,
						servicePassword,
						new StringBuilder(String.valueOf(policyIndex)).toString(),
						channelCode });
				
			} else if (chargeType.equals(PolicyAction.MTNTRIAL_JIEKUAN.toString())) {
				// 提交借款申请
				submitButton.setClickable(false);
				submitButton.setBackgroundResource(R.drawable.ebz_info_title);
				submitButton.setTextColor(AppContext.getInstance().getResources().getColor(R.color.gray1));
				// Same disabled state as the repayment branch, which onTrialLoanResult undoes on
				// each path; "1" and "6" are fixed positional values.
				new PolicyMtn94Task(this).execute(
						policyNumber,
						chargeSession.getBankCode(),
						chargeSession.getAccountNo(),
						chargeSession.getAccountName(),
						"1",
						GlobalStore.getText18(),
						"6",
						GlobalStore.getText16(),
						GlobalStore.getText17(),
						GlobalStore.getText14(),
						smsCode, servicePassword, paymentMode,
						GlobalStore.getText19(), GlobalStore.getText20(),
						GlobalStore.getText21(), applicantId);
			} else if (chargeType.equals(PolicyAction.MTNBA.toString())) {
				// Account and identity values match the other MtnSubmitTask branches; only type,
				// subtype and channel differ.
				MtnSubmitTask mtnSubmitTask = new MtnSubmitTask(this);
				ValueStore.setPolNo(policyNumber); // 保单号
				ValueStore.setBranchNo(applicantId); // 客户号
				ValueStore.setMtnType("BA"); // 交易类型
				ValueStore.setMtnSubType("BA"); // 交易子类型
				ValueStore.setMobileCode(smsCode); // 短信码
				ValueStore.setCustPwd(servicePassword); // 服务密码

				ValueStore.setBankCode(chargeSession.getBankCode()); // 扣款金额
				ValueStore.setBankAccNo(chargeSession.getAccountNo()); // 缴费期号
				ValueStore.setAccCustName(chargeSession.getAccountName()); // 本次续期缴费年度

				ValueStore.setCustType(paymentMode); // 交费方式
				ValueStore.setBankAccInType("1");
				ValueStore.setApplIdentity(paymentMode.equals("2") ? "1" : "0"); // 交费方式

				ValueStore.setMtnChannel("B"); // 交易渠道
				ValueStore.setRecordNo("T"); // 录音件号
				mtnSubmitTask.execute(PolicyAction.MTNBA.toString().toString());
			} else if (chargeType.equals(PolicyAction.MTNAA.toString())) {
				// 欠费续期交费
				MtnSubmitTask mtnSubmitTask = new MtnSubmitTask(this);

				// The subtype here is BA, the same value the MTNBA branch uses, while the type is
				// AA.
				ValueStore.setPolNo(policyNumber); // 保单号
				ValueStore.setBranchNo(applicantId); // 客户号

				ValueStore.setMtnType("AA"); // 交易类型
				ValueStore.setMtnSubType("BA"); // 交易子类型
				ValueStore.setMobileCode(smsCode); // 短信码
				ValueStore.setCustPwd(servicePassword); // 服务密码

				ValueStore.setBankCode(chargeSession.getBankCode()); // 扣款金额
				ValueStore.setBankAccNo(chargeSession.getAccountNo()); // 缴费期号
				ValueStore.setAccCustName(chargeSession.getAccountName()); // 本次续期缴费年度

				ValueStore.setCustType(paymentMode); // 交费方式
				ValueStore.setBankAccInType("1");
				ValueStore.setApplIdentity(paymentMode.equals("2") ? "1" : "0"); // 交费方式

				ValueStore.setMtnChannel("A"); // 交易渠道
				ValueStore.setRecordNo("T"); // 录音件号

				mtnSubmitTask.execute(PolicyAction.MTNAA.toString().toString());
			} else if (chargeType.equals(PolicyAction.MtNEA.toString())) {
				// 垫交缴费提交
				MtnSubmitTask mtnSubmitTask = new MtnSubmitTask(this);

				// Same ValueStore filling as the other MtnSubmitTask branches, with subtype EA02
				// and channel EO.
				ValueStore.setPolNo(policyNumber); // 保单号

				ValueStore.setBranchNo(applicantId); // 客户号

				ValueStore.setMtnType("EA"); // 交易类型

				ValueStore.setMtnSubType("EA02"); // 交易子类型

				ValueStore.setMobileCode(smsCode);
				ValueStore.setCustPwd(servicePassword); // 服务密码

				ValueStore.setBankCode(chargeSession.getBankCode()); // 扣款金额

				ValueStore.setBankAccNo(chargeSession.getAccountNo()); // 缴费期号

				ValueStore.setAccCustName(chargeSession.getAccountName()); // 本次续期缴费年度

				ValueStore.setCustType(paymentMode); // 交费方式
				ValueStore.setBankAccInType("1");
				ValueStore.setApplIdentity(paymentMode.equals("2") ? "1" : "0"); // 交费方式

				ValueStore.setMtnChannel("EO"); // 交易渠道
				ValueStore.setRecordNo("T"); // 录音件号

				mtnSubmitTask.execute(PolicyAction.MtNEA.toString().toString());

			}
		}
	}

	// ------------------------------异步回调区---------------------------------------
	public void onChargeResult(ApiResult apiResult) { // 缴费 返回结果

		// A null result or a failure only shows a toast, so the user stays on this screen and can
		// submit again.
		if (apiResult == null) {
			ToastUtils.show(this, R.string.pub_network_error,
					ResultType.WRONG);
		} else if (apiResult.isSuccess()) {
			AppContext.putLong(cacheKey, 0L);
			Intent mtnSucessIntent = new Intent(this,
					PolicyMtnSucceedActivity.class);
			// The success screen is always told POLICYMTN92, whatever chargeType was.
			mtnSucessIntent.putExtra("POLICYTYPE",
					PolicyAction.POLICYMTN92.toString());
			mtnSucessIntent.putExtra("index", policyIndex);
			startActivity(mtnSucessIntent);
			// The success screen is started first, then this screen and the earlier charge screens
			// are passed to finishActivities.
			ActivityNavigator.finishActivities(this, TestCodeChargeActivity.class,
					PolicyChargeSortActivity.class,
					PolicyChargeAboutActivity.class);
		} else {
			ToastUtils.show(this, apiResult.getErrorMessage(), ResultType.WRONG);
		}
	}

	// 缴费 返回结果
	public void onMtnResult(ApiResult apiResult) { 

		if (apiResult == null) {
			ToastUtils.show(this, R.string.pub_network_error,
					ResultType.WRONG);
		} else if (apiResult.isSuccess()) {
			AppContext.putLong(cacheKey, 0L);
			Intent mtnSucessIntent = new Intent(this,
					PolicyMtnSucceedActivity.class);
			mtnSucessIntent.putExtra("index", policyIndex);
			String code = (String) apiResult
					.getExtra("type");
			// The type is read from the result's "type" extra; comparing from the constant side
			// means a null code does not throw, and an unmatched code leaves POLICYTYPE unset.
			if (PolicyAction.MTNBA.toString().equals(code)) {
				mtnSucessIntent.putExtra("POLICYTYPE",
						PolicyAction.MTNBA.toString());
			} else if (PolicyAction.MtNEA.toString().equals(code)) {
				mtnSucessIntent.putExtra("POLICYTYPE",
						PolicyAction.MtNEA.toString());
			}else if(PolicyAction.MtNMANQIEA.toString().equals(code)){
				mtnSucessIntent.putExtra("POLICYTYPE",
						PolicyAction.MtNMANQIEA.toString());
			}
			else if(PolicyAction.MTNAA.toString().equals(code)){
				mtnSucessIntent.putExtra("POLICYTYPE",
						PolicyAction.MTNAA.toString());
			}
			startActivity(mtnSucessIntent);
			// PolicyMtnManQieaActivity is included here as well, unlike in onChargeResult.
			ActivityNavigator.finishActivities(this, TestCodeChargeActivity.class,
					PolicyChargeSortActivity.class,
					PolicyChargeAboutActivity.class, PolicyMtnManQieaActivity.class);
		} else {
			ToastUtils.show(this, apiResult.getErrorMessage(), ResultType.WRONG);
		}
	}

	// 还款返回结果
	public void onTrialRepayResult(ApiResult apiResult) {

		// Every path restores the submit button that submitPayment disabled; a null result also
		// closes the flow's screens instead of letting the user retry.
		if (apiResult == null) {
			ToastUtils.show(this, R.string.pub_network_error,
					ResultType.WRONG);
			submitButton.setBackgroundResource(R.drawable.ebz_pub_btn_main_0);
			submitButton.setClickable(true);
			submitButton.setTextColor(AppContext.getInstance().getResources().getColor(R.color.white));
			ActivityNavigator.finishActivities(this, TestCodeChargeActivity.class,
					PolicyChargeSortActivity.class,
					PolicyChargeAboutActivity.class);
		} else if (apiResult != null && apiResult.isSuccess()) {
			submitButton.setBackgroundResource(R.drawable.ebz_pub_btn_main_0);
			submitButton.setClickable(true);
			submitButton.setTextColor(AppContext.getInstance().getResources().getColor(R.color.white));
			// Zeroing the value under cacheKey happens only on success, before the success screen
			// opens.
			AppContext.putLong(cacheKey, 0L);
			Intent mtnSucessIntent = new Intent(this,
					PolicyMtnSucceedActivity.class);
			mtnSucessIntent.putExtra("index", policyIndex);
			mtnSucessIntent.putExtra("POLICYTYPE",
					PolicyAction.MTNTRIAL_HUANKUAN.toString());
			startActivity(mtnSucessIntent);
			ActivityNavigator.finishActivities(this, TestCodeChargeActivity.class,
					PolicyChargeSortActivity.class,
					PolicyChargeAboutActivity.class);
		} else {
			submitButton.setBackgroundResource(R.drawable.ebz_pub_btn_main_0);
			submitButton.setClickable(true);
			submitButton.setTextColor(AppContext.getInstance().getResources().getColor(R.color.white));
			ToastUtils.show(this, apiResult.getErrorMessage(), ResultType.WRONG);
		}
	}

	// 借款返回结果
	public void onTrialLoanResult(ApiResult apiResult) {

		// A null result restores the button, closes the flow's screens including
		// PolicyJieKuanActivity, and then finishes this one explicitly.
		if (apiResult == null) {
			submitButton.setBackgroundResource(R.drawable.ebz_pub_btn_main_0);
			submitButton.setClickable(true);
			submitButton.setTextColor(AppContext.getInstance().getResources().getColor(R.color.white));
			ToastUtils.show(this, R.string.pub_network_error,
					ResultType.WRONG);
			ActivityNavigator.finishActivities(this, TestCodeChargeActivity.class,
					PolicyChargeSortActivity.class,
					PolicyChargeAboutActivity.class, PolicyJieKuanActivity.class);
			finish();
		} else if (apiResult.isSuccess()) {
			submitButton.setBackgroundResource(R.drawable.ebz_pub_btn_main_0);
			submitButton.setClickable(true);
			submitButton.setTextColor(AppContext.getInstance().getResources().getColor(R.color.white));
			// On success the data map is assumed non-null; loanAmnt goes to GlobalStore text15 and
			// loanIntAmnt to text14, replacing the text14 value sent with the request.
			Map<String, Object> responseMap = apiResult.getData();
			String loan_amount = (String) responseMap.get("loanAmnt"); // 借款金额
			String loan_window = (String) responseMap.get("loanIntAmnt");
			GlobalStore.setText15(loan_amount);
			GlobalStore.setText14(loan_window);
			AppContext.putLong(cacheKey, 0L);
			Intent intent = new Intent(this,
					PolicyMtnSucceedActivity.class);
			intent.putExtra("POLICYTYPE",
					PolicyAction.MTNTRIAL_JIEKUAN.toString());
			intent.putExtra("index", policyIndex);
			startActivity(intent);
			ActivityNavigator.finishActivities(this,
					TestCodeChargeActivity.class,
					PolicyChargeSortActivity.class,
					PolicyChargeAboutActivity.class, PolicyJieKuanActivity.class);
		} else {
			// The server's error text is shown, and the re-enabled button allows another attempt.
			submitButton.setBackgroundResource(R.drawable.ebz_pub_btn_main_0);
			submitButton.setClickable(true);
			submitButton.setTextColor(AppContext.getInstance().getResources().getColor(R.color.white));
			ToastUtils.show(this, apiResult.getErrorMessage(), ResultType.WRONG);
		}
	}

	// -----------------------------生命周期区----------------------------------------
	@Override
	 protected void onCreate(Bundle bundle) {
		// The content view is set before SuperActivity.onCreate runs.
		setContentView(R.layout.ebz_policymtnmobilecode_list);

		super.onCreate(bundle);

		// The index must be a valid position in the primary policy list; a missing extra gives -1,
		// and get(-1) throws.
		policyIndex = this.getIntent().getIntExtra("index", -1);
		mianLoginLog = this.getIntent().getStringExtra("mianlogin_log");
		 
		List<PolicyContract> policyList = SessionData.getPrimaryPolicies();
		// With no policy list the screen closes without building views or listeners.
		if (policyList == null) {
			finish();
		} else {
			policy = policyList.get(policyIndex); // 保单
			channelCode = policy.getHolder().getFirstContact(); // 渠道
			paymentMode = policy.getCustType(); // 缴费方式
			policyNumber = policy.getPolicyNo(); // 保单号
			applicantId = policy.getBranchNo(); // cust_id
			policyLabel = PolicyContract.joinInsuredNamesAt(policyIndex); // 保单号-客户号
			productCode = policy.getProductName(); // 主险产品名称
			// The selected plan supplies the bank code, account number and account name that
			// submitPayment sends.
			chargeSession = ItemCache.getSelected(); // 缴费界面得到的选中的期缴计划
			chargeType = this.getIntent().getStringExtra("POLICYTYPE"); // 充值项目类型
			// Views are found first, listeners bound next, and the tab state applied last, because
			// each step uses views the one before it set up.
			initViews();
			bindListeners();
			switchLoginMode(); // 切换页面，保单选择短信验证还是服务密码

			savedPhone = AppContext.getUserInfo().getMobile();
			// With a saved mobile the field shows MaskUtils.maskFirst3Last4 of it, so checkPhone
			// would read the masked text; otherwise PolicyTextUtils fills the field and returns
			// the hint.
			if (TextUtils.isEmpty(savedPhone)) {
				phoneHint = PolicyTextUtils.fillPolicyTextView(paymentMode, this.phoneEdit, policyIndex);
			} else {
				phoneHint = savedPhone;
				phoneEdit.setText(MaskUtils.maskFirst3Last4(phoneHint));
			}
		}
	}
}
