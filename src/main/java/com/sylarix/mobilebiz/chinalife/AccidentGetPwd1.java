/*
 * Second step of password recovery, in phone or email mode depending on whether the email extra is
 * present. A successful id 0 response marks the code as sent, starts the one-second countdown task
 * and greys out the send button. getPwd1 checks the inputs locally and sends request 1
 * (CompareVerification), and only its success sends request 2 (ResetPwd) with the passwords. A
 * successful request 2 offers to go home or log in.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.InputView;

import java.util.Timer;

public class AccidentGetPwd1 extends BaseActivity {

	TextView getCodeButton;
	private InputView confirmPasswordInput;
	private InputView newPasswordInput;
	String mobilePhone;
	private boolean codeSent;
	String email;
	int pageState;
	
	SendMessageTimerTask  countdownTask;
	
	Timer timer;
	private InputView codeInput;
	
	String waitSeconds = "120";
	/**
	 * Created when the field is initialized and bound to this activity before onCreate runs.
	 */
	Handler handler = new AccidentPwdCountdownHandler(this);
	@Override
	public void onDataLoaded(int id, ApiResult result) {
		super.onDataLoaded(id, result);
		if (result.isSuccess()) {
			if (id == 0) {
				// On the test server the fixed message depends on whether an email is set;
				// otherwise a plain success message is shown.
				if(CustomApplication.useTestServer){
					if(email!=null){
				DialogUtils.showError(this, "发送成功:11111111");
					}else{
						DialogUtils.showError(this, "发送成功:111111");
					}
				}else{
					DialogUtils.showError(this, "发送成功");
				}
				// This is the only place codeSent becomes true, and getPwd1 refuses to continue
				// until it does.
				codeSent = true;
				initViews();
				getCodeButton.setClickable(false);
				getCodeButton.setBackgroundResource(R.color.gray);
			}else if(id == 1){
				// A null phone or email is sent as an empty string, so both keys are always
				// present. The passwords are read from the fields when request 1 returns, not when
				// getPwd1 ran.
				runTableRequest(2, "accidentNew", "ResetPwd",new String[][]{{"MobilePhone",mobilePhone==null?"":mobilePhone},{"Email",email==null?"":email},{"NewPassword",newPasswordInput.getText()},{"ConfirmPassword",confirmPasswordInput.getText()}});
			}else if(id == 2){
				DialogUtils.showTwoButtonDialog(this, "恭喜，密码已成功找回", "去首页看看", "现在登录",new ReturnHomeClickListener(this),new OpenHomeTabListener(this));
			}
		} else {
			DialogUtils.showError(this, result.getError());
		}
	}
	public void initViews() {
		countdownTask = new SendMessageTimerTask(this);
		 // Uses the same 1 s delay and 1 s period as AccidentActivation, and needs the timer
		 // created in onCreate.
		 timer.schedule(countdownTask, 1000, 1000);
}
	public void getPwd1(View v){
		// The checks run in a fixed order and only the first failure is shown. For example, with a
		// code sent, code "123456" and passwords "abc12345" and "abc12346", the first three checks
		// pass and the equality check fails.
		if(!codeSent){
			DialogUtils.showError(this, "请先获取验证码");
		}else
		if("".equals(codeInput.getText())){
			DialogUtils.showError(this, "验证码不能为空");
		}else if("".equals(newPasswordInput.getText())||"".equals(confirmPasswordInput.getText())){
			DialogUtils.showError(this,"密码不能为空");
		}
		else if(!newPasswordInput.getText().equals(confirmPasswordInput.getText())){
			DialogUtils.showError(this, "请您确保两次输入的密码一致");
		}else{
			runTableRequest(1, "accidentNew", "CompareVerification",new String[][]{{"MobilePhone",mobilePhone==null?"":mobilePhone},{"Email",email==null?"":email},{"VerificationCode",codeInput.getText()}});
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accident_get_pwd);
		setTitleBarLeft(true,"密码找回");
		Intent intent = getIntent();
		mobilePhone = intent.getStringExtra("mobilePhone");
		email = intent.getStringExtra("email");
		timer = new Timer();
		codeInput = (InputView) findViewById(R.id.input_message_code);
		// The email extra decides the mode: a null email means SMS. AccidentGetPwd passes only a
		// phone number, and AccidentGetPwdSendWay passes an email with an empty phone.
		if(email==null){
			codeInput.getEditText().setHint("请输入短信验证码");
		}else{
			codeInput.getEditText().setHint("请输入邮箱验证码");
		}
		getCodeButton = (TextView) findViewById(R.id.sendMessageCode);
		newPasswordInput = (InputView) findViewById(R.id.input_new_password);
		confirmPasswordInput = (InputView) findViewById(R.id.input_confirm_password);
		newPasswordInput.setVerify(8);
		confirmPasswordInput.setVerify(8);
		getCodeButton.setOnClickListener(new AccidentGetPwdClick(this));
	}

}
