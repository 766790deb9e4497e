/*
 * Binds a mobile number to a customer through an SMS code. getcode checks that a number was
 * entered and asks the user to confirm the rebinding warning through VerifyRelationClickListener.
 * A successful task 0 reply starts a 120-second countdown, disables the code button, stores the
 * Sid and remembers the number the code was sent to. nextstep then sends CellPhoneCorre as task 1
 * with that Sid, and a successful reply opens MobileBindSuccess.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.InputView;

import java.util.Timer;

import org.json.JSONObject;

//手机号绑定界面
public class AccidentMobileBind extends BaseActivity {
	private String sid;
	private Intent intent;
	String customerId;
	InputView mobileInput;
	private InputView codeInput;
	Button getCodeButton;
	
	boolean codeSent=false;
	/**
	 * Holds the phone number at the moment the code was sent, not the code itself. nextstep
	 * compares it with the current input.
	 */
	private String sentCode;
	
	Timer countdownTimer;
	int countdownSeconds;
	MobileBindCountdownTask countdownTask;
	Handler handler=new CountdownHandler2(this);
	
	private void startCountdown(String seconds){
		countdownTask=new MobileBindCountdownTask(this, seconds);
		// The task first runs after one second and then once a second. countdownTimer is created
		// in onCreate and must exist before this is called.
		countdownTimer.schedule(countdownTask, 1000, 1000);
	}

	public void getcode(View v) {

		if (TextUtils.isEmpty(mobileInput.getText())) {
			DialogUtils.showError(this, "手机号不能为空");
		} else {
			DialogUtils.showConfirm(this,
					"温馨提示：该手机号与当前用户绑定后，将与其他用户解绑",
					new VerifyRelationClickListener(this));
		}
	}

	public void nextstep(View v) {
		if (TextUtils.isEmpty(mobileInput.getText())) {
			DialogUtils.showError(this, "手机号不能为空");
		}
		else if(TextUtils.isEmpty(codeInput.getText())) {
			DialogUtils.showError(this, "验证码不能为空");
		} else if(!codeSent){
			DialogUtils.showError(this, "请先获取验证码");
		} else if (!sentCode.equals(mobileInput.getText())) {
			// 手机号须与获取验证码时的一致
			DialogUtils.showError(this, "验证码错误");
		} else  {
			runTableRequest(1, "accident", "CellPhoneCorre", new String[][] {
					{ "MobilePhone", mobileInput.getText() },
					{"CustomerId",customerId},
					{ "DynamicCode", codeInput.getText() },
					{ "Sid", sid }});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobile_activity_mobile_bind);
		setTitleBarLeft(true, "手机号绑定");
		mobileInput = (InputView) findViewById(R.id.mobile_bind_iv_mobile);
		codeInput = (InputView) findViewById(R.id.mobile_iv_dynamic_code);
		getCodeButton=(Button)findViewById(R.id.mobilebind_btn_get_code);
		
		intent = getIntent();
		mobileInput.setText(intent.getStringExtra("MobilePhone"));
		customerId=intent.getStringExtra("CustomerId");
		
		countdownTimer=new Timer();
	}

	@Override
	public void onDataLoaded(int taskId, ApiResult result) {
		super.onDataLoaded(taskId, result);
		if (!result.isSuccess())
			DialogUtils.showError(this, result.getError());
		else {
			if(taskId==0)
			{
				startCountdown("120");
				getCodeButton.setClickable(false);
				codeSent = true;
				JSONObject json = result.getDataObject();
				sid = json.optString("Sid");
				// In test-server mode the success dialog also shows the DynaMic value from the
				// response.
				if (CustomApplication.useTestServer) {
					DialogUtils.showError(this, "短信验证码发送成功"
							+ json.optString("DynaMic"));
				} else {
					DialogUtils.showError(this, "短信验证码发送成功,清注意查收");
				}
				sentCode = mobileInput.getText();
			} else if (taskId == 1) {
				startActivity(new Intent(this, MobileBindSuccess.class));
			}
		}
	}

}
