/*
 * Runs the registration form. initViews binds seven input fields, a send-code view and two
 * buttons, then starts a CaptchaTask bound to the send-code view. setListeners attaches listener
 * objects that are built with this activity. checkInput copies the form into package fields and
 * validates it, showing a toast and moving focus to the first field that fails.
 * handleRegisterResult moves on to PolicyActivity when a result succeeds and shows the server's
 * error message when it fails.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.task.CaptchaTask;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.PolicyActivity;

public class RegisterActivity extends SuperActivity

{
	private EditText userNameEdit;
	private EditText mobileEdit;
	private EditText idNumberEdit;
	private EditText passwordEdit;
	private EditText confirmPasswordEdit;
	private EditText verifyCodeEdit;
	private EditText authCodeEdit;// 授权码
	TextView sendCodeView;
	private Button submitButton;
	private Button policyButton;
	
	private static final long COUNTDOWN_INTERVAL = 60 * 1000;
	/**
	 * Filled only by checkInput, so these hold the text read by the most recent check; listener
	 * classes in this package can read them.
	 */
	String userName;// 用户姓名
	String mobile;// 手机号
	String idNumber;// 身份证号
	String password;// 登录密码
	String authCode;// 授权码
	String confirmPassword;// 确认密码

	private void initViews() {
		this.userNameEdit = ((EditText) findViewById(R.id.register_user_name));
		this.mobileEdit = ((EditText) findViewById(R.id.register_mobile));
		this.idNumberEdit = ((EditText) findViewById(R.id.register_id_number));
		this.passwordEdit = ((EditText) findViewById(R.id.register_password));
		this.confirmPasswordEdit = ((EditText) findViewById(R.id.register_confirm_password));
		this.verifyCodeEdit = ((EditText) findViewById(R.id.register_verify_code));
		this.authCodeEdit = ((EditText) findViewById(R.id.register_auth_code));
		this.sendCodeView = ((TextView) findViewById(R.id.checkCodeBtn));
		this.submitButton = ((Button) findViewById(R.id.register_next));
		this.policyButton = ((Button) findViewById(R.id.policy_details));
		// 进入界面时获取验证码
		CaptchaTask task = new CaptchaTask(sendCodeView, RegisterActivity.this);
		// The task starts before setListeners runs, so the first request is already under way
		// before sendCodeView can receive clicks.
		task.execute("");
	}

	private void setListeners() {
		this.sendCodeView.setOnClickListener(new RegisterRefreshListener(this));
		this.submitButton.setOnClickListener(new RegisterNextListener(this));
		this.policyButton.setOnClickListener(new RegisterNoopListener(this));
	}

	/**
	 * Emptiness is checked first for name, mobile, ID number and password. Then come the phone
	 * format, the authorisation code, the confirmation, the verification code and finally
	 * equality. Only the first failure is reported. For example, with an empty name and mobile
	 * "123", only the name toast appears and focus goes to the name field.
	 */
	protected boolean checkInput() {
		boolean check = true;
		// 获取界面录入的信息
		userName = userNameEdit.getText().toString();
		mobile = mobileEdit.getText().toString();
		idNumber = idNumberEdit.getText().toString();
		authCode = authCodeEdit.getText().toString();
		// The password is trimmed, so an entry of only spaces becomes empty and fails the password
		// check below.
		password = passwordEdit.getText().toString().trim();
		confirmPassword = confirmPasswordEdit.getText().toString();
		if ("".equals(userName) || userName == null) {
			ToastUtils.show(this, R.string.md_user_name_cannot_null, ResultType.WRONG);// 姓名不能为空
			userNameEdit.requestFocus();
			check = false;
		}else if ("".equals(mobile) || mobile == null) {
			ToastUtils.show(this, R.string.md_register_mobile_cannot_null, ResultType.WRONG);// 手机号
			mobileEdit.requestFocus();
			check = false;
		}else if ("".equals(idNumber) || idNumber == null) {
			ToastUtils.show(this, R.string.md_id_is_not_valid, ResultType.WRONG);// 身份证号
			idNumberEdit.requestFocus();
			check = false;
		} else if ("".equals(password) || password == null) {
			ToastUtils.show(this, R.string.md_password_cannot_null, ResultType.WRONG);// 密码
			passwordEdit.requestFocus();
			check = false;
		} else if (!PhoneValidator.isValidPhone(mobile)) {
			ToastUtils.show(this, "您的手机号格式不正确", ResultType.WRONG);// 手机号格式
			mobileEdit.requestFocus();
			check = false;
		} else if (TextUtils.isEmpty(authCode)) {
			ToastUtils.show(this, "请填写授权码", ResultType.WRONG);// 请填写授权码
			authCodeEdit.requestFocus();
			check = false;
		} else if ("".equals(confirmPassword) || confirmPassword == null) {
			ToastUtils.show(this, R.string.md_comfirm_password_cannot_null, ResultType.WRONG);// 确认密码
			confirmPasswordEdit.requestFocus();
			check = false;
		} else if ("".equals(verifyCodeEdit.getText().toString())
				|| verifyCodeEdit.getText().toString() == null) {
			ToastUtils.show(this, R.string.md_captcha_cannot_null, ResultType.WRONG);// 验证码
			verifyCodeEdit.requestFocus();
			check = false;
		} else if (!password.equals(confirmPassword)) {
			ToastUtils.show(this, R.string.md_password_not_equal, ResultType.WRONG);// 校验密码
			confirmPasswordEdit.requestFocus();
			check = false;
		}
		return check;
	}

	public void onRegisterStarted() {

	}

	public void handleRegisterResult(ApiResult result) {
		// A null result does nothing here: no toast and no navigation.
		if (result != null && result.isSuccess()) {
			startActivity(new Intent(RegisterActivity.this, PolicyActivity.class));
			// finish() removes the form, so Back from PolicyActivity does not return to it.
			finish();
		} else if (result != null) {
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}

	public void onSendCodeResult(ApiResult result) {

	}
	
	public void showSendingCode() {
        // Replaces the send-code label while a code request is in progress.
        sendCodeView.setText("获取中...");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before initViews so its findViewById calls can find the form's views.
		setContentView(R.layout.guest_register);
		super.onCreate(savedInstanceState);
		initViews();
		setListeners();
	}
}
