/*
 * Screen for confirming a policy binding with an SMS code. onCreate reads the mobile and polNo
 * extras, binds views and listeners, then prefills a masked mobile or shows a dialog when none was
 * passed. Its package-visible fields are shared with the listeners and callbacks in this package:
 * validateMobile fills mobileText, validateVerifyCode fills smsCode, and countdownButton wraps the
 * submit button.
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

public class TestCodePolicyActivity extends SuperActivity{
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
	//发送短信的时间，作为key保存在缓存中
	String sendTimeKey;
	
	String mobileText = "";
	private String passwordText = "";
	String polNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_bind_policy);
		super.onCreate(savedInstanceState);
		
		// Both extras may be null. prefillMobile handles a null or empty mobile, and
		// BindSubmitCallback later returns polNo to the caller.
		mobile = getIntent().getStringExtra("mobile");
		polNo = getIntent().getStringExtra("polNo");		
		
		bindViews();
		bindListeners();
		prefillMobile();
		
	}

	private void prefillMobile() {
		if (!TextUtils.isEmpty(mobile)) {
			// The field shows a masked form of the number; validateMobile swaps any text
			// containing "*" back to the real mobile.
			String maskedMobile = MaskUtils.maskFirst3Last4(mobile);
			mobileInput.setText(maskedMobile);
		} else {
			String msg = "保单上未留存手机号码，无法绑定保单，请携带有效身份证件前往柜面办理";
			DialogUtils.showConfirmDialog(TestCodePolicyActivity.this,msg, new PolicyCodeBackListener(TestCodePolicyActivity.this));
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
		//去掉密码验证功能
		passwordTab.setVisibility(View.GONE);
		submitButton = (Button)this.findViewById(R.id.submit_button);
		// The countdown wraps the submit button itself; the callbacks start and stop it through
		// this package-visible field.
		countdownButton = new CountdownButton(submitButton);
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		smsTab.setOnClickListener(new TestCodeHighlightFirstListener(
				TestCodePolicyActivity.this));
		passwordTab.setOnClickListener(new TestCodeHighlightSecondListener(
				TestCodePolicyActivity.this));
		submitButton.setOnClickListener(new TestCodeQueryListener(
				TestCodePolicyActivity.this));
		// backBtnDetail carries BindSubmitClickListener, which submits the binding once
		// validateVerifyCode passes.
		findViewById(R.id.backBtnDetail).setOnClickListener(new BindSubmitClickListener(TestCodePolicyActivity.this));
	}
	
	/**
	 * Reads the mobile field into mobileText and returns false with a toast when it is empty or
	 * fails PhoneValidator. A text containing "*" is replaced by the mobile from the intent, so an
	 * unchanged masked prefill validates and the full number is sent. Without a stored mobile, a
	 * masked text is checked as typed.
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
	 * Checks the input selected by the visible layout: the SMS code into smsCode when smsLayout is
	 * visible, otherwise the service password into passwordText. An empty value gives a toast and
	 * returns false. Only the chosen field is read, so the other keeps its earlier value.
	 */
	final boolean validateVerifyCode(){
		//验证动态短信
		if (smsLayout.getVisibility() == View.VISIBLE) {
			smsCode = smsCodeInput.getText().toString();
			if (TextUtils.isEmpty(smsCode)) {
				String msg = "请您填写动态短信";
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
	
}
