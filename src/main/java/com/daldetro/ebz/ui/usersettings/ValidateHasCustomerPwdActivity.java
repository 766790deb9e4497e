/*
 * Service-password form. onCreate wires the five inputs to touch listeners, the send button to
 * PwdSubmitClickListener and the submit button to PwdModifyClickListener. checkSubmitWithPhone and
 * checkAllInputs read the inputs into the string fields and report the first problem as a toast.
 * startCountdown and dismissPopup show and remove the keyboard window, whose state lives in the
 * popup fields.
 */
package com.daldetro.ebz.ui.usersettings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.keyboard.SoftKeyboard;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 服务密码设置/修改：发短信验证码到手机，填验证码与新服务密码 (已有服务密码时还要原服务密码)
 */
public class ValidateHasCustomerPwdActivity extends SuperActivity {
	EditText oldPwdInput, newPwdInput, confirmPwdInput, phoneInput, captchaInput;
	String phone, captcha, newPwd, oldPwd;
	/** 是否已有服务密码 ("false" 为没有) 与来源 ("XinAccount") */
	String hasCustPwdFlag, intentFlag;
	CountdownButton countDownHelper;
	boolean codeSent;
	SoftKeyboard pwdHelper;
	/**
	 * popupView, windowManager and popupParams are set together when the keyboard window is added
	 * and cleared together by dismissPopup, which treats a non-null popupView as attached.
	 */
	View popupView;
	WindowManager windowManager;
	WindowManager.LayoutParams popupParams;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_service_password);
		super.onCreate(savedInstanceState);
		hasCustPwdFlag = getIntent().getStringExtra("hasCustPwd");
		intentFlag = getIntent().getStringExtra("Intentflag");
		oldPwdInput = (EditText) findViewById(R.id.service_pwd_old);
		newPwdInput = (EditText) findViewById(R.id.service_pwd_new);
		confirmPwdInput = (EditText) findViewById(R.id.service_pwd_confirm);
		phoneInput = (EditText) findViewById(R.id.service_pwd_mobile);
		captchaInput = (EditText) findViewById(R.id.service_pwd_code);
		Button sendButton = (Button) findViewById(R.id.service_pwd_send);
		countDownHelper = new CountdownButton(sendButton);
		// Only the exact string false hides the old-password row. A missing extra keeps the row,
		// and checkAllInputs then requires the old password.
		if ("false".equals(hasCustPwdFlag)) {
			findViewById(R.id.service_pwd_old_layout).setVisibility(View.GONE);
		}
		// Prefills the phone from user info when it is present; otherwise the field starts empty.
		if (AppContext.getUserInfo() != null) {
			phoneInput.setText(AppContext.getUserInfo().getMobile());
		}
		oldPwdInput.setOnTouchListener(new HeadingTouchPopupListener(this));
		newPwdInput.setOnTouchListener(new NameTouchPopupListener(this));
		confirmPwdInput.setOnTouchListener(new IdTouchPopupListener(this));
		phoneInput.setOnTouchListener(new BirthTouchPopupListener(this));
		captchaInput.setOnTouchListener(new MobileTouchPopupListener(this));
		sendButton.setOnClickListener(new PwdSubmitClickListener(this));
		findViewById(R.id.service_pwd_submit).setOnClickListener(new PwdModifyClickListener(this));
		findViewById(R.id.service_pwd_account).setOnClickListener(new LoginRedirectClickListener(this));
	}

	/** 显示软键盘 */
	final void startCountdown() {
		// When called off the UI thread, the runnable is queued and runs after this returns.
		runOnUiThread(new PopupWindowShowRunnable(this));
	}

	final void dismissPopup() {
		// A second call finds popupView null and does nothing; all three fields are cleared so the
		// next show starts fresh.
		if (popupView != null) {
			windowManager.removeView(popupView);
			popupView = null;
			windowManager = null;
			popupParams = null;
		}
	}

	/** 发送验证码前：手机号 */
	final boolean checkSubmitWithPhone() {
		// Stores phone even when it is invalid, so the field always holds the last checked text.
		phone = phoneInput.getText().toString();
		if (!PhoneValidator.isValidPhone(phone)) {
			ToastUtils.show(this, "请正确填写手机号码", ResultType.WRONG);
			return false;
		}
		return true;
	}

	/** 提交前：原服务密码 (有时)、6 位数字的新服务密码、确认密码、短信验证码 */
	final boolean checkAllInputs() {
		oldPwd = oldPwdInput.getText().toString();
		newPwd = newPwdInput.getText().toString();
		captcha = captchaInput.getText().toString();
		String error = null;
		// Checks run in this order and only the first failure is shown. When hasCustPwd is not
		// false, an empty old password stops the checks first; 12345a or 1234567 then fail the
		// 6-digit rule.
		if (!"false".equals(hasCustPwdFlag) && TextUtils.isEmpty(oldPwd)) {
			error = "请填写原服务密码";
		} else if (!newPwd.matches("\\d{6}")) {
			error = "服务密码为6位数字";
		} else if (!newPwd.equals(confirmPwdInput.getText().toString())) {
			error = "两次输入的服务密码不一致";
		} else if (TextUtils.isEmpty(captcha)) {
			error = "请填写短信验证码";
		}
		if (error != null) {
			ToastUtils.show(this, error, ResultType.WRONG);
		}
		return error == null;
	}

	@Override
	protected void onDestroy() {
		// Removes the keyboard window before destruction, so the added view is not left attached
		// after the activity is gone.
		dismissPopup();
		super.onDestroy();
	}
}
