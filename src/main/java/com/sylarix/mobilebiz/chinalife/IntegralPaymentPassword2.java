/*
 * Reset-password screen that checks an SMS code before opening the set-password form. onCreate
 * fills the read-only phone field from the policy info and creates the Timer. Tapping getCodeText
 * leads to a request; on success, onDataLoaded stores the verification code returned by the
 * server, starts a 120 countdown and marks codeSent. nextstep compares the entered code with the
 * stored one, then launches IntegralPaymentPassword1 in set mode ("paypwdFlag" "2",
 * "OperationType" "1").
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import java.util.Timer;

import org.json.JSONObject;

public class IntegralPaymentPassword2 extends BaseActivity {
	TextView getCodeText;
	Timer timer;
	CountdownTask4 countdownTask;
	Handler handler = new CountdownHandler4(IntegralPaymentPassword2.this);
	int countdown;
	/**
	 * Becomes true only after a successful code reply, so nextstep refuses to proceed until a code
	 * has been requested.
	 */
	boolean codeSent = false;
	InputView phoneView;
	private String verificationCode;
	private InputView codeView;

	@Override
	public void onDataLoaded(int index, ApiResult result) {
		super.onDataLoaded(index, result);
		if (result.isSuccess()) {
			JSONObject obj = result.getDataObject();
			this.verificationCode = obj.optString("VerificationCode");
			// On test-server builds the dialog shows the received code; otherwise it only confirms
			// that the SMS was sent.
			if (CustomApplication.useTestServer) {
				DialogUtils.showError(this, "发送成功，验证码："
						+ this.verificationCode);
			} else {
				DialogUtils.showError(this, "短信发送成功，请注意查收");
			}
			startCountdown("120");
			// Nothing in this class makes the text clickable again.
			getCodeText.setClickable(false);
			codeSent = true;
		} else {
			DialogUtils.showError(this, result.getError());
		}
	}

	public void startCountdown(String countdownStr) {
		countdownTask = new CountdownTask4(this, countdownStr);
		// First tick after one second, then one tick every second. timer is created in onCreate,
		// so this must not run before onCreate.
		timer.schedule(countdownTask, 1000, 1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integral_payment_password2);
		setTitleBarLeft(true, "重置密码");

		phoneView = (InputView) findViewById(R.id.mobilePhoneView);
		phoneView.getEditText().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(11) });
		CustomerInfo customerInfo = ((CustomApplication) this.getApplication())
				.getPolicyInfo();
		phoneView.setText(customerInfo.getMobilePhone());
		phoneView.setEditAble(false);
		getCodeText = (TextView) findViewById(R.id.getCodeText);
		getCodeText.setOnClickListener(new VerificationCodeClickListener(this));
		codeView = (InputView) findViewById(R.id.codeView);
		timer = new Timer();
	}

	public void nextstep(View v) {
		if (!codeSent) {
			DialogUtils.showError(this, "请先获取验证码");
		} else {
			if ("".equals(this.codeView.getText())) {
				DialogUtils.showError(this, "验证码不能为空");
			} else {
				// The entered code must exactly match the VerificationCode value from the last
				// successful reply.
				if (!this.codeView.getText().equals(this.verificationCode)) {
					DialogUtils.showError(this, "验证码不正确");
				} else {
					Intent intent = new Intent(this,
							IntegralPaymentPassword1.class);
					intent.putExtra("title", "设置e分宝支付密码");
					intent.putExtra("paypwdFlag", "2");
					intent.putExtra("OperationType", "1");
					startActivity(intent);
				}
			}
		}
	}
}
