/*
 * Lets the user confirm a change to a selected policy (stop, lose, dividend, contract recovery or
 * account management) with either an SMS code or a six-digit service password. onCreate looks up
 * the policy in the session's primary list by the intent's index, builds the views, starts in
 * password mode and fills in the phone field and verifyToken. submitPolicy checks the input for
 * whichever mode is showing, then picks a background task by policyType; for contract recovery it
 * opens another screen instead. The on*Result callbacks turn each ApiResult into an error toast or
 * open the success screen and close the activities of the change flow.
 */
package com.daldetro.ebz.ui.policy.change;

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
import com.daldetro.ebz.common.keyboard.SoftKeyboard;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.common.util.PolicyTextUtils;
import com.daldetro.ebz.policy.async.BankGrantSubmitTask;
import com.daldetro.ebz.policy.async.Mtn34SubmitTask;
import com.daldetro.ebz.policy.async.Mtn67SubmitTask;
import com.daldetro.ebz.policy.async.TestCodeSubmitTask;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.detail.DetailRecord;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

public class TestCodeChangeActivity extends SuperActivity {
	/**
	 * overlayView, windowManager and windowParams are handled together: removeOverlay only acts
	 * while overlayView is non-null, then clears all three.
	 */
	View overlayView;
	WindowManager windowManager;
	WindowManager.LayoutParams windowParams;
	SoftKeyboard softKeyboard;
	/**
	 * The SMS code and service password stay in fields because each submit task receives both,
	 * whichever input mode is active.
	 */
	String smsCode;
	String servicePassword = "";
	private String phoneNumber = "";
	String policyType;
	String sessionKey;
	/**
	 * Intent extras fall back to -1 when absent; policyIndex picks the policy in the session list
	 * and usedIndex picks the DetailRecord entry for account management.
	 */
	int policyIndex;
	String mtnType;
	private int addedIndex;
	int usedIndex;
	private String policyNo;
	private String policyName;
	private String productName;
	private String ownerName;
	private String policyDetail;
	TextView smsTab;
	TextView passwordTab;
	LinearLayout smsCodeLayout;
	LinearLayout passwordLayout;
	EditText smsCodeEdit;
	private EditText phoneEdit;
	EditText passwordEdit;
	private Button sendCodeButton;
	CountdownButton countdownHelper;
	private String policyExtra;
	private List<PolicyContract> policies;
	/**
	 * Sent as the first element of getPolicyParams; comes from the session's customer mobile or
	 * from fillPolicyTextView.
	 */
	private String verifyToken;
	private String serviceCenter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_test_code);
		super.onCreate(savedInstanceState);
		policyIndex = getIntent().getIntExtra("index", -1);
		addedIndex = getIntent().getIntExtra("added_index", -1);
		usedIndex = getIntent().getIntExtra("yishiyongIndex", -1);
		policies = SessionData.getPrimaryPolicies();
		// Nothing below can run without the policy list, so the screen closes at once.
		if(policies==null){
			finish();
			return;
		}
		PolicyContract curPolicy = policies.get(policyIndex);
		policyNo = curPolicy.getPolicyNo();
		policyExtra = curPolicy.getBranchNo();
		policyDetail = curPolicy.getCustType();
		policyName = curPolicy.getProductName();
		// The intent's POLICYTYPE decides which branch submitPolicy, getPolicyParams and the
		// result callbacks take.
		policyType = getIntent().getStringExtra("POLICYTYPE");
		serviceCenter = getIntent().getStringExtra("fuwuzhongxin");
		mtnType = getIntent().getStringExtra("mtnType");
		productName = curPolicy.getHolder().getFirstContact();
		ownerName = PolicyContract.joinInsuredNamesAt(policyIndex);
		// The views must exist before listeners are bound and before resetInputMode changes their
		// state.
		initViews();
		bindListeners();
		resetInputMode();
		// A non-empty customer mobile in the session takes priority and is shown masked (first 3 and
		// last 4 characters kept). Otherwise the token comes from fillPolicyTextView, which also
		// fills phoneEdit.
		String custMobile = AppContext.getUserInfo().getCustMobile();
		if (TextUtils.isEmpty(custMobile)) {
			verifyToken = PolicyTextUtils.fillPolicyTextView(policyDetail, phoneEdit, policyIndex);
		} else {
			verifyToken = custMobile;
			phoneEdit.setText(MaskUtils.maskFirst3Last4(verifyToken));
		}
	}

	/**
	 * Puts the screen in password mode: the SMS layout is hidden and the SMS code is cleared, so
	 * validateInput checks the password.
	 */
	private void resetInputMode() {
		smsTab.setBackgroundResource(R.drawable.button_combg_left1);
		passwordTab.setBackgroundResource(R.drawable.button_combg_right2);
		smsCodeLayout.setVisibility(View.GONE);
		passwordLayout.setVisibility(View.VISIBLE);
		smsCodeEdit.setText("");
		smsCode = "";
	}

	private void initViews() {
		smsCodeEdit = (EditText) findViewById(R.id.yanzhengma);
		smsTab = (TextView) findViewById(R.id.lefttextcode);
		passwordTab = (TextView) findViewById(R.id.righttextpayPwd);
		phoneEdit = (EditText) findViewById(R.id.phonenum);
		passwordEdit = (EditText) findViewById(R.id.fwmm);
		smsCodeLayout = (LinearLayout) findViewById(R.id.linearlayoutcode);
		passwordLayout = (LinearLayout) findViewById(R.id.linearfwmm);
		sendCodeButton = (Button) findViewById(R.id.hasHuoquyanzhenma);
		// The countdown helper wraps the send-code button, so that button has to be looked up
		// first.
		countdownHelper = new CountdownButton(sendCodeButton);
	}

	/**
	 * Each listener is given this activity so it can call back into its methods.
	 */
	private void bindListeners() {
		smsTab.setOnClickListener(new PolicyTestCodeTabOneClickListener(this));
		passwordTab.setOnClickListener(new PolicyTestCodeTabTwoClickListener(this));
		sendCodeButton.setOnClickListener(new PolicyTestCodeSubmitClickListener(this));
		findViewById(R.id.loss_success_tishi).setOnClickListener(new TestCodeChangeClickListener(this));
		passwordEdit.setOnTouchListener(new TestCodeChangeTouchListener(this));
	}

	/**
	 * Only checks that the field is non-empty and stores its text in phoneNumber; the format is
	 * not checked.
	 */
	final boolean validatePhone() {

		phoneNumber = phoneEdit.getText().toString();
		if (TextUtils.isEmpty(phoneNumber)) {
			ToastUtils.show(this, "请填写手机号码", ResultType.WRONG);
			return false;
		}

		return true;
	}

	/**
	 * Pairs verifyToken with a code for the current policyType, for example POLICYLOSE gives
	 * {verifyToken, "18"}, and ACCOUNTMANAGE uses the intent's mtnType. An unknown type gives a
	 * two-element array of nulls.
	 */
	final String[] getPolicyParams() {

		if (policyType.equals(PolicyAction.POLICYSTOP.toString())) {
			return new String[] { verifyToken, "67" };
		} else if (policyType.equals(PolicyAction.POLICYLOSE.toString())) {

			return new String[] { verifyToken, "18" };
		} else if (policyType.equals(PolicyAction.POLICYHONGLI.toString())) {

			return new String[] { verifyToken, "34" };
		} else if (policyType.equals(PolicyAction.POLICYCONTRACTRECOVER.toString())) {

			return new String[] { verifyToken, "91" };
		} else if (policyType.equals(PolicyAction.ACCOUNTMANAGE.toString())) {

			return new String[] { verifyToken, mtnType };
		}
		return new String[2];
	}

	/**
	 * The mode is chosen by which layout is visible, not by a flag. In SMS mode only a non-empty
	 * code is needed. In password mode the text must be exactly six digits, so "12345" fails on
	 * length and "12a456" fails the digit check.
	 */
	private boolean validateInput() {

		if (smsCodeLayout.getVisibility() == View.VISIBLE) {
			smsCode = smsCodeEdit.getText().toString();

			if (TextUtils.isEmpty(smsCode)) {
				ToastUtils.show(this, "请填写动态短信验证码", ResultType.WRONG);
				return false;
			}
		} else {

			servicePassword = passwordEdit.getText().toString();
			if (TextUtils.isEmpty(servicePassword)) {
				ToastUtils.show(this, "请填写服务密码", ResultType.WRONG);
				return false;
			}

			if (servicePassword.length() != 6 || !PhoneValidator.isDigits(servicePassword)) {
				ToastUtils.show(this, "服务密码应为6位数字组成", ResultType.WRONG);
				return false;
			}

		}
		return true;
	}

	/**
	 * Nothing is submitted unless validateInput passes. Each task receives a string array whose
	 * order is fixed per task type.
	 */
	final void submitPolicy() {
		if (!validateInput()) {
			return;
		}
		if (policyType.equals(PolicyAction.POLICYSTOP.toString())) {
			Mtn67SubmitTask codeSubmitTask = new Mtn67SubmitTask(this);
			// The indexes are sent as strings by appending "" to the ints.
			codeSubmitTask.execute(new String[] { smsCode, servicePassword, addedIndex + "", policyIndex + "" });
		} else if (policyType.equals(PolicyAction.POLICYLOSE.toString())) {
			TestCodeSubmitTask codeSubmitTask = new TestCodeSubmitTask(this);
			codeSubmitTask.execute(new String[] { policyNo, smsCode, servicePassword, policyDetail, policyExtra });
		} else if (policyType.equals(PolicyAction.POLICYHONGLI.toString())) {
			Mtn34SubmitTask codeSubmitTask = new Mtn34SubmitTask(this);
			codeSubmitTask.execute(new String[] { policyNo, smsCode, servicePassword, policyDetail, policyExtra });
		} else if (policyType.equals(PolicyAction.POLICYCONTRACTRECOVER.toString())) {
			Intent recoverIntent = new Intent(this, PolicyContractRecoverOptionActivity.class);
			recoverIntent.putExtra("polNo", policyNo);
			recoverIntent.putExtra("polName", policyName);
			recoverIntent.putExtra("index", policyIndex);
			recoverIntent.putExtra("POLICYTYPE", PolicyAction.POLICYCONTRACTRECOVER.toString());
			startActivity(recoverIntent);
		} else if (policyType.equals(PolicyAction.ACCOUNTMANAGE.toString())) {
			// usedIndex must be a valid position in the DetailRecord registry; its grant type code
			// is sent as the last argument.
			String accountNo = DetailRecord.getRegistry().get(usedIndex).getGrantTypeCode();
			BankGrantSubmitTask bankGrantSubmitTask = new BankGrantSubmitTask(this,
					new TestCodeChangeResultCallback(this));
			bankGrantSubmitTask.execute(new String[] { policyIndex+"", smsCode, servicePassword, mtnType, accountNo });
		}
	}

	/**
	 * Calling it again does nothing, because overlayView is set to null after the view is removed.
	 */
	final void removeOverlay() {
		if (overlayView != null) {
			windowManager.removeView(overlayView);
			overlayView = null;
			windowManager = null;
			windowParams = null;
		}
	}

	/**
	 * The runnable is posted with runOnUiThread, so this can be called from a background task's
	 * thread.
	 */
	final void refreshUi() {
		runOnUiThread(new TestCodeChangePopupRunnable(this));
	}

	/**
	 * A null result shows the generic unknown-error toast; otherwise the toast depends on
	 * isSuccess.
	 */
	public void onSmsVerified(ApiResult result) {
		if (result == null) {
			ToastUtils.show(this, R.string.unknown_error, ResultType.WRONG);
			return;
		}
		if (result != null && result.isSuccess()) {
			ToastUtils.show(this, "请注意查收短信验证码", ResultType.RIGHT);
		} else {
			
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}

	public void onStopResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(this, R.string.unknown_error, ResultType.WRONG);
			return;
		} else if (result != null && result.isSuccess()) {
			// The stop date is read from the result's data map and passed to the success screen as
			// the "stopDate" extra.
			String stopTime = (String) result.getData().get("stopDate");

			// Resets the stored timestamp for sessionKey to 0.
			AppContext.setTimestamp(sessionKey, 0L);
			Intent intent = new Intent(this, PolicySucceedActivity.class);
			// Reloads the name fields from the policy at policyIndex before leaving; ownerName
			// takes the first insured's name.
			policyNo = policies.get(policyIndex).getPolicyNo();
			policyName = policies.get(policyIndex).getProductName();
			productName = policies.get(policyIndex).getHolder().getFirstContact();
			ownerName = policies.get(policyIndex).getInsureds().get(0).getName();
			intent.putExtra("stopDate", stopTime);
			intent.putExtra("index", policyIndex);
			// The "time" extra this activity was started with is passed on unchanged.
			intent.putExtra("time", getIntent().getStringExtra("time"));
			intent.putExtra("POLICYTYPE", PolicyAction.POLICYSTOP.toString());
			startActivity(intent);
			// Closes every screen of the change flow, this one included, so Back cannot return to
			// a finished change.
			ActivityNavigator.finishActivities(this, PolicyAddedStopActivity.class, PolicyChangeActivity.class,
					TestCodeChangeActivity.class, PolicyAccountManageActivity.class, PolicyHongliActivity.class,
					PolicyLoseActivity.class, PolicyAccountManageChangeActivity.class);
		} else if (result != null) {
			ToastUtils.show(this, result != null ? result.getErrorMessage() : "您选中的保单无法进行账户授权或终止，如有疑问请拨打400-000-0000",
					ResultType.WRONG);
		}
	}

	public void onHongliResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(this, R.string.unknown_error, ResultType.WRONG);
			return;
		}
		if (result.isSuccess()) {
			AppContext.setTimestamp(sessionKey, 0L);
			// Dividend success follows the stop path but sends only the index and type to the
			// success screen.
			policies.get(policyIndex).getHolder().getFirstContact();
			
			Intent intent = new Intent(this, PolicySucceedActivity.class);
			intent.putExtra("index", policyIndex);
			intent.putExtra("POLICYTYPE", PolicyAction.POLICYHONGLI.toString());
			startActivity(intent);
			ActivityNavigator.finishActivities(this, PolicyAddedStopActivity.class, PolicyChangeActivity.class,
					TestCodeChangeActivity.class, PolicyAccountManageActivity.class, PolicyHongliActivity.class,
					PolicyLoseActivity.class, PolicyAccountManageChangeActivity.class);
		} else {
			
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}

	public void onLoseResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(this, R.string.unknown_error, ResultType.WRONG);
			return;
		}
		if (result.isSuccess()) {
			// The countdown on the send-code button is stopped before this activity is closed.
			countdownHelper.stopCountdown();
			Intent intent = new Intent(this, PolicySucceedActivity.class);
			intent.putExtra("index", policyIndex);
			// The service-center extra received in onCreate goes on to the success screen.
			intent.putExtra("fuwuzhongxin", serviceCenter);
			intent.putExtra("POLICYTYPE", PolicyAction.POLICYLOSE.toString());
			startActivity(intent);
			ActivityNavigator.finishActivities(this, PolicyAddedStopActivity.class, PolicyChangeActivity.class,
					TestCodeChangeActivity.class, PolicyAccountManageActivity.class, PolicyHongliActivity.class,
					PolicyLoseActivity.class, PolicyAccountManageChangeActivity.class);
		} else {
			
			// A failure leaves the user on this screen to try again, and the error text comes from
			// the result.
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}
}
