/*
 * Runs a two-step username recovery screen. The user picks phone or email delivery with two tabs,
 * requests a code for that address, then submits the address with the received code and the typed
 * code. Every click goes through onClick, which checks the inputs and starts
 * ForgetUsernameStep1Task or ForgetUsernameStep2Task. Their outcomes come back through
 * onFindUserNameResult and onRecoverUserNameResult, while CaptchaTask fills the captcha view.
 * accountType is the shared state: the tabs set it, and each request and success toast reads it.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.task.CaptchaTask;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.register.ForgetUsernameStep1Task;
import com.daldetro.ebz.register.ForgetUsernameStep2Task;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.dialog.ResultType;

import java.util.Date;

/**
 * 账户找回界面
 *
 */
public class FindUserNameActivity extends SuperActivity implements OnClickListener{
	
	/**
	 * Wraps the send-code button. Each send result starts it, and it is stopped again on a failed
	 * send or a tab switch.
	 */
	private CountdownButton buttonLoader; 
	EditText addressInput, receiveCodeInput, codeInput;
	Button submitButton, verifyButton;
	TextView resendText, phoneTab, emailTab;
	
	String cacheKey;
	/**
	 * "1" means phone and "2" means email. It starts as phone.
	 */
	private String accountType = "1";
	

	private void initViews() {
		addressInput = (EditText)findViewById(R.id.etAddress);
		receiveCodeInput = (EditText)findViewById(R.id.etReceiveCode);
		codeInput = (EditText)findViewById(R.id.etCode);
		// The ids are crossed. submitButton is the nextStepButton view, which requests the code.
		// verifyButton is the submitButton view, which completes recovery.
		submitButton = (Button)findViewById(R.id.nextStepButton);
		verifyButton = (Button)findViewById(R.id.submitButton);
		resendText = (TextView)findViewById(R.id.verifyText);
		phoneTab = (TextView)findViewById(R.id.phoneTab);
		emailTab = (TextView)findViewById(R.id.emailTab);
		buttonLoader = new CountdownButton(submitButton);

		submitButton.setOnClickListener(this);
		verifyButton.setOnClickListener(this);
		resendText.setOnClickListener(this);
		phoneTab.setOnClickListener(this);
		emailTab.setOnClickListener(this);

		CaptchaTask captchaTask = new CaptchaTask(resendText, this);
		captchaTask.execute("");
	}
	
	public void showLoading() {
		this.resendText.setText("获取中...");
	}

	@SuppressWarnings("deprecation")
	public void onFindUserNameResult(ApiResult apiResult) {
		buttonLoader.startCountdown();
		if (apiResult == null) {
			buttonLoader.stopCountdown();
			ToastUtils.show(this, R.string.toast_network_error, ResultType.WRONG);
		} else if(apiResult != null && apiResult.isSuccess()){
			AppContext.saveTime(cacheKey, new Date().getTime());
			if("1".equals(accountType)){
				ToastUtils.show(this, R.string.toast_phone_send_success,  ResultType.RIGHT);
			}else{
				ToastUtils.show(this, R.string.toast_phone_send_success_email, ResultType.RIGHT);
			}
			CaptchaTask captchaTask = new CaptchaTask(resendText, this);
			captchaTask.execute("");
			resendText.setText("");
		}else {
			CaptchaTask captchaTask = new CaptchaTask(resendText, this);
			captchaTask.execute("");
			resendText.setText("");
			buttonLoader.stopCountdown();
			ToastUtils.show(this, apiResult.getErrorMessage(), ResultType.WRONG);
		}
	}

	/**
	 * Final step. Success shows a confirmation and closes the screen. A null result shows the
	 * network-error toast, and an error shows the server message. In both failure cases the form
	 * stays open.
	 */
	public void onRecoverUserNameResult(ApiResult apiResult) {
		if (apiResult == null) {
			ToastUtils.show(this, R.string.toast_network_error, ResultType.WRONG);
		} else if(apiResult != null && apiResult.isSuccess()){
			ToastUtils.show(FindUserNameActivity.this, "用户名找回成功" ,ResultType.RIGHT);		
			FindUserNameActivity.this.finish();
		}else {
			ToastUtils.show(this, apiResult.getErrorMessage(), ResultType.WRONG);
		}
	}

	@SuppressWarnings("deprecation")
	public void onCountdownResult(ApiResult apiResult) {
		if (apiResult == null) {
			ToastUtils.show(this, R.string.toast_network_error, ResultType.WRONG);
		} else if(apiResult != null && apiResult.isSuccess()){
			this.resendText.setText(apiResult.getVerifyCode());
		}else {
			ToastUtils.show(this, apiResult.getErrorMessage(), ResultType.WRONG);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each tab switch clears the address field, swaps its hint and keyboard type, and stops
		// the countdown.
		case R.id.phoneTab:
			phoneTab.setBackgroundResource(R.drawable.bg_tabs_left_selected);
			emailTab.setBackgroundResource(R.drawable.bg_tabs_right_normal);
			this.accountType = "1";
			addressInput.setHint("11位手机号码");
			addressInput.setText("");
			addressInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			addressInput.requestFocus();
			buttonLoader.stopCountdown();
			break;	
		case R.id.emailTab:
			emailTab.setBackgroundResource(R.drawable.bg_tabs_left_selected);
			phoneTab.setBackgroundResource(R.drawable.bg_tabs_right_normal);
			addressInput.setHint("邮箱地址");
			addressInput.setText("");
			this.accountType = "2";
			addressInput.requestFocus();
			addressInput.setInputType(InputType.TYPE_CLASS_TEXT);
			buttonLoader.stopCountdown();
			break;
		case R.id.verifyText:
			CaptchaTask captchaTask = new CaptchaTask(resendText, this);
			captchaTask.execute("");
			break;
		case R.id.nextStepButton: {
			// The empty check counts raw characters. In phone mode the trimmed text must also be
			// exactly 11 long: "13800000000" passes, while "1380000000" (10) is rejected. The task
			// receives the untrimmed text.
			if (addressInput.getText().toString().length() < 1) {//接收地址
				ToastUtils.show(FindUserNameActivity.this, "请填写接收地址" ,ResultType.WRONG);
				addressInput.requestFocus();
				return;
			}
			if("1".equals(accountType) && addressInput.getText().toString().trim().length() != 11){
				ToastUtils.show(FindUserNameActivity.this, "请填正确的手机号码" ,ResultType.WRONG);
				addressInput.requestFocus();
				return;
			}
			
			ForgetUsernameStep1Task forgetUsernameStep1Task = new ForgetUsernameStep1Task(this);
			forgetUsernameStep1Task.execute(addressInput.getText().toString(), accountType);
			break;
		}
		case R.id.submitButton: {
			// Applies the same address rules as the send step, then requires the received code and
			// codeInput to be non-empty. The task gets the address, accountType, codeInput's text
			// and the received code, in that order.
			if (addressInput.getText().toString().length() < 1) {
				ToastUtils.show(FindUserNameActivity.this, "请填写接收地址" ,ResultType.WRONG);
				addressInput.requestFocus();
				return;
			}
			
			if("1".equals(accountType) && addressInput.getText().toString().trim().length() != 11){
				ToastUtils.show(FindUserNameActivity.this, "请填正确的手机号码" ,ResultType.WRONG);
				addressInput.requestFocus();
				return;
			}
			if (receiveCodeInput.getText().toString().length() < 1) {//接收验证码
				ToastUtils.show(this, "请填写接收验证码", ResultType.WRONG);
				receiveCodeInput.requestFocus();
				return;
			}
			if (codeInput.getText().toString().length() < 1){//验证码
				ToastUtils.show(FindUserNameActivity.this, "请填写验证码" ,ResultType.WRONG);
				codeInput.requestFocus();
				return;
			}

			ForgetUsernameStep2Task forgetUsernameStep2Task = new ForgetUsernameStep2Task(this);
			forgetUsernameStep2Task.execute(addressInput.getText().toString(), accountType, codeInput.getText().toString(), receiveCodeInput.getText().toString());
			break;
		}
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before initViews, because findViewById only finds views of the
		// inflated layout.
		setContentView(R.layout.activity_find_username);
		super.onCreate(savedInstanceState);
		
		initViews();
	}
	
}
