/*
 * Screen for removing a policy binding with an SMS code or service password. onCreate reads polNo,
 * polCode, branchNo and mobile from the intent, then binds views and listeners and shows the
 * masked mobile. RemoveSendSmsClickListener on the submit button runs the pre-remove request, and
 * RemoveSubmitClickListener on backBtnDetail runs the removal. Two tab listeners switch input
 * modes, each clearing the other mode's value. onRemoveResult drives the countdown and toasts for
 * a result.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

public class TestCodeRemoveActivity extends SuperActivity{
	TextView smsTab;
	TextView passwordTab;
	LinearLayout smsLayout;
	LinearLayout passwordLayout;
	private EditText smsCodeInput;
	private EditText passwordInput;
	private EditText mobileInput;
	//保单号
	String polNo;
	/**
	 * branchNo and polCode come from intent extras, may be null, and are passed with polNo to
	 * PolicyRemoveTask.
	 */
	String branchNo;		//分公司代码
	String polCode;			// 险种代码
	private String mobile;
	/**
	 * Both start empty and are package-visible, so the tab and submit listeners read or clear
	 * them; a removal sent before any password entry carries an empty password.
	 */
	String mobileText = "";
	String passwordText = "";
	String smsCode;
	String applicantId;
	String applicantName;
	String insuredId;
	String insuredName;
	String productName;
	private Button submitButton;
	/**
	 * Private here, so within the shown code only onRemoveResult starts or stops this countdown.
	 */
	private CountdownButton countdownButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_bind_policy);
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// Any of these extras may be null when the caller did not set it.
		polNo = intent.getStringExtra("polNo");
		polCode = intent.getStringExtra("polCode");
		branchNo = intent.getStringExtra("branchNo");

		mobile = intent.getStringExtra("mobile");
		bindViews();
		bindListeners();
		prefillMobile();
	}

	private void prefillMobile() {
		if (!TextUtils.isEmpty(mobile)) {
			String maskedMobile = MaskUtils.maskFirst3Last4(mobile);
			mobileInput.setText(maskedMobile);
		} else {
			String msg = "保单上未留存手机号码，无法绑定保单，请携带有效身份证件前往柜面办理";
			// With no stored mobile, RemoveCloseClickListener finishes the screen when the dialog
			// is confirmed.
			DialogUtils.showConfirmDialog(TestCodeRemoveActivity.this,msg, new RemoveCloseClickListener(TestCodeRemoveActivity.this));
		}
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {
		smsTab = (TextView) this.findViewById(R.id.sms_tab);
		passwordTab = (TextView) this.findViewById(R.id.password_tab);
		smsCodeInput = (EditText) findViewById(R.id.sms_code_input);
		mobileInput = (EditText) findViewById(R.id.mobile_input);
		passwordInput = (EditText) findViewById(R.id.password_input);
		smsLayout = (LinearLayout) this.findViewById(R.id.sms_code_layout);
		passwordLayout = (LinearLayout)this.findViewById(R.id.password_layout);
		// Unlike the binding screens, the password tab is not hidden here, so both input modes can
		// be chosen.
		submitButton = (Button)this.findViewById(R.id.submit_button);
		countdownButton = new CountdownButton(submitButton);
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		smsTab.setOnClickListener(new RemoveSelectSmsTabClickListener(this));
		passwordTab.setOnClickListener(new RemoveSelectPasswordTabClickListener(this));
		submitButton.setOnClickListener(new RemoveSendSmsClickListener(
				TestCodeRemoveActivity.this));
		findViewById(R.id.backBtnDetail).setOnClickListener(new RemoveSubmitClickListener(this));
	}
	/**
	 * Empty text fails with a toast. A text containing "*" is swapped for the stored mobile when
	 * one exists. The result must pass PhoneValidator before RemoveSendSmsClickListener sends
	 * mobileText.
	 */
	final boolean validateMobile(){
		mobileText = mobileInput.getText().toString();
		if(TextUtils.isEmpty(mobileText)){
			String msg = "请您填写手机号码";
			ToastUtils.show(this,msg, ResultType.WRONG);
			return false;
		}else if (mobileText.contains("*") && !TextUtils.isEmpty(mobile)) {
			mobileText = mobile;
		}
		if(!PhoneValidator.isValid(mobileText)){
			String msg = "请您填写正确的手机号码";
			ToastUtils.show(this, msg, ResultType.WRONG);
			return false;
		}
		return true;
	}
	/**
	 * Validates whichever input the visible layout selects. The SMS branch reads smsCode and the
	 * other reads passwordText, and an empty value shows a toast and returns false before
	 * RemoveSubmitClickListener sends anything.
	 */
	final boolean validateVerifyCode(){
		//验证动态短信
		if (smsLayout.getVisibility() == View.VISIBLE) {
			smsCode = smsCodeInput.getText().toString();
			if (TextUtils.isEmpty(smsCode)) {
				String msg = "请填写短信动态密码";
				ToastUtils.show(this,msg, ResultType.WRONG);
				return false;
			}
		}else{
			passwordText = passwordInput.getText().toString();
			if(TextUtils.isEmpty(passwordText)){
				String msg = "请您填写服务密码";
				ToastUtils.show(this, msg, ResultType.WRONG);
				return false;
			}
		}
		return true;
	}

	/**
	 * Starts the countdown before inspecting the result. A null result shows a connection error,
	 * stops the countdown, finishes the screen and returns early. Success shows the send-success
	 * toast and leaves the countdown running. A failure stops it and shows the server's error
	 * message.
	 */
	public void onRemoveResult(ApiResult result) {
		countdownButton.startCountdown();
		if(result == null){
			ToastUtils.show(this,R.string.connection_exception, ResultType.WRONG);
			countdownButton.stopCountdown();
			finish();
			return;
		}
		if(result.isSuccess()){
			ToastUtils.show(this,R.string.send_success, ResultType.RIGHT);
		}else{
			countdownButton.stopCountdown();
			ToastUtils.show(this,result.getErrorMessage(),ResultType.WRONG);
		}
	}

}
