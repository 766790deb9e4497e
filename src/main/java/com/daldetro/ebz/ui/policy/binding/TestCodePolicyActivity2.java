/*
 * Second SMS binding screen, using the same layout and input rules as TestCodePolicyActivity.
 * SendSmsClickListener is on the submit button, BindSubmitClickListener2 is on backBtnDetail, and
 * CloseClickListener closes the no-mobile dialog. Those listeners and their callbacks reach its
 * package-visible fields directly: the tab views, countdownButton, mobile, smsCode, sendTimeKey
 * and polNo.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

public class TestCodePolicyActivity2 extends SuperActivity {
	TextView smsTab;
	TextView passwordTab;
	LinearLayout smsLayout;
	LinearLayout passwordLayout;
	private EditText smsCodeInput;
	private EditText passwordInput;
	private EditText mobileInput;
	private Button submitButton;
	CountdownButton countdownButton;
	String mobile;
	String smsCode;
	// 发送短信的时间，作为key保存在缓存中
	String sendTimeKey;

	String mobileText = "";
	private String passwordText = "";
	String polNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_bind_policy);
		super.onCreate(savedInstanceState);

		// Either extra may be null. mobile is checked in prefillMobile, and BindResultCallback
		// returns both values to the caller on success.
		mobile = getIntent().getStringExtra("mobile");
		polNo = getIntent().getStringExtra("polNo");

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
			// With no stored mobile, the dialog's only action is CloseClickListener, which
			// finishes this screen.
			DialogUtils.showConfirmDialog(TestCodePolicyActivity2.this, msg,
					new CloseClickListener(TestCodePolicyActivity2.this));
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
		passwordLayout = (LinearLayout) this
				.findViewById(R.id.password_layout);
		// 去掉密码验证功能
		passwordTab.setVisibility(View.GONE);
		submitButton = (Button) this.findViewById(R.id.submit_button);
		// The countdown wraps the SMS-sending submit button. SmsSendCallback starts and stops it,
		// and BindResultCallback stops it on a successful binding.
		countdownButton = new CountdownButton(submitButton);
	}

	private void bindListeners() {
		// The SMS tab listener shows smsLayout, and the password tab listener leaves it visible,
		// so the SMS branch of validateVerifyCode stays selected.
		smsTab.setOnClickListener(new SelectSmsTabClickListener(this));
		passwordTab.setOnClickListener(new SelectPasswordTabClickListener(this));
		submitButton.setOnClickListener(new SendSmsClickListener(this));
		findViewById(R.id.backBtnDetail).setOnClickListener(
				new BindSubmitClickListener2(this));
	}

	/**
	 * Empty text fails with a toast. A text containing "*" is swapped for the stored mobile when
	 * one exists. The result must pass PhoneValidator. On success, mobileText holds the number
	 * SendSmsClickListener sends.
	 */
	final boolean validateMobile() {
		mobileText = mobileInput.getText().toString();
		if (TextUtils.isEmpty(mobileText)) {
			String msg = "请您填写手机号码";
			ToastUtils.show(this, msg, ResultType.WRONG);
			return false;
		} else if (mobileText.contains("*") && !TextUtils.isEmpty(mobile)) {
			mobileText = mobile;
		}
		if (!PhoneValidator.isValid(mobileText)) {
			String msg = "请您填写正确的手机号码";
			ToastUtils.show(this, msg, ResultType.WRONG);
			return false;
		}
		return true;
	}

	/**
	 * Reads the SMS code into smsCode when the SMS layout is visible, otherwise the password into
	 * passwordText, and rejects empty input with a toast. BindSubmitClickListener2 submits only
	 * when this returns true.
	 */
	final boolean validateVerifyCode() {
		// 验证动态短信
		if (smsLayout.getVisibility() == View.VISIBLE) {
			smsCode = smsCodeInput.getText().toString();
			if (TextUtils.isEmpty(smsCode)) {
				String msg = "请您填写动态短信";
				ToastUtils.show(this, msg, ResultType.WRONG);
				return false;
			}
		} else {
			passwordText = passwordInput.getText().toString();
			if (TextUtils.isEmpty(passwordText)) {
				String msg = "请您填写服务密码";
				ToastUtils.show(this, msg, ResultType.WRONG);
				return false;
			}
		}
		return true;
	}

}
