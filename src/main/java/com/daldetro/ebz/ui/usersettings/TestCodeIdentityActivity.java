/*
 * Identity-check screen that confirms the user by SMS code or by service password before
 * continuing to a flow chosen by the "Intentflag" extra. onCreate stores the personal details and
 * mobile number from the intent, shows the SMS block, hides the password block and starts
 * CustomerPwdCheckTask, whose callback receives this activity. validateMobile and
 * validateCodeInput copy typed text into fields and show a toast on empty input. Results come back
 * through onSmsResult, which drives the send-code countdown, onIdentityVerified, which marks the
 * user's identity flag "Y" and routes on the flag, and returnPolicyResult.
 */
package com.daldetro.ebz.ui.usersettings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.request.CustomerPwdCheckTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.PolicyActivity;
import com.daldetro.ebz.ui.policy.change.PolicyPersonalHongliActivity;
import com.daldetro.ebz.ui.xinaccount.XinAccountMainActivity;

public class TestCodeIdentityActivity extends SuperActivity {
	private LinearLayout smsLayout, servicePasswordLayout;
	private RelativeLayout verifyLayout;
	private EditText smsCodeInput, mobileInput, servicePasswordInput;
    private TextView smsHintText, passwordHintText;
    private Button sendCodeButton;
    private CountdownButton countdownTimer;
    String cachedValue;
    String smsCode;
    String mobile = "";
    String servicePassword = "";
    String userName,sex,idType,idNumber,birthDate;
    String pendingName,pendingSex,pendingIdType,pendingIdNo,pendingBirthDate;
    /**
     * Compared as the strings "true" and "false" in onIdentityVerified. Any other value, null
     * included, falls to the branch that skips the XinAccount dialog and uses the "set" wording in
     * the default branch.
     */
    String hasServicePassword;
    private String flag;
    /**
     * 60 × 1000 = 60,000 milliseconds.
     */
    private static final long COUNTDOWN_MILLIS = 60L * 1000L;

    private void initViews() {
        verifyLayout = (RelativeLayout) findViewById(R.id.customer_pwd_submit_layout);
        smsHintText = (TextView) findViewById(R.id.client_binding_sms_hint_tv);
        passwordHintText = (TextView) findViewById(R.id.client_binding_service_password_hint_tv);
        smsCodeInput = (EditText) findViewById(R.id.client_binding_sms_code_et);
        mobileInput = (EditText) findViewById(R.id.client_binding_mobile_et);
        mobileInput.setFocusable(true);
        mobileInput.setFocusableInTouchMode(true);
        servicePasswordInput = (EditText) findViewById(R
                .id.client_binding_service_password_et);
        smsLayout = (LinearLayout) findViewById(R.id.client_bbinding_hint_sms);
        servicePasswordLayout = (LinearLayout) findViewById(R.id.customer_pwd_layout);
        // 设置传入的手机号
        mobileInput.setText(mobile);
        sendCodeButton = (Button) findViewById(R.id.client_send_sms_bt);
        // The countdown drives sendCodeButton; onSmsResult starts and stops it.
        countdownTimer = new CountdownButton(sendCodeButton);
    }
    private void bindListeners() {
        sendCodeButton.setOnClickListener(new QueryClickListener(this));
        findViewById(R.id.customer_pwd_submit).setOnClickListener(new SubmitClickListener(this));
    }
    /**
     * mobile takes the typed text even when it is empty and the check fails.
     */
    final boolean validateMobile() { 	
        mobile = mobileInput.getText().toString(); 
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(this, "请填写手机号码", ResultType.WRONG);
            return false;
        }else{ 
        	return true;
        }
    }
    /**
     * Only the block that is visible is checked: the SMS code when smsLayout is shown, otherwise
     * the service password. Only the checked value's field is updated.
     */
    final boolean validateCodeInput() {
    	if (smsLayout.getVisibility() == View.VISIBLE) {
			smsCode = smsCodeInput.getText().toString();
			if (TextUtils.isEmpty(smsCode)) {
				ToastUtils.show(this, "请填写手机验证码", ResultType.WRONG);
				return false;
			}
		} else {			
			servicePassword = servicePasswordInput.getText().toString();
			if (TextUtils.isEmpty(servicePassword)) {
				ToastUtils.show(this, "请填写服务密码", ResultType.WRONG);
				return false;
			}
		}		
        return true;
    }
    
    /**
     * On success it sets result code 0 with a "polNo" extra but does not finish the activity. On
     * failure it shows the error.
     */
    public void returnPolicyResult(ApiResult result){
    	if(result.isSuccess()){
			Intent intent=new Intent();
			intent.putExtra("polNo", (String)result.getExtra("polNo"));
			this.setResult(0, intent);  
    	}else{
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
    	}
	}
	/**
	 * A null result is ignored and shows no message. "XinAccount" either shows the set-password
	 * dialog or sends message 0 to XinAccountMainActivity.handler. "hongli" opens
	 * PolicyPersonalHongliActivity and finishes. Any other flag navigates to PolicyActivity and
	 * then shows a confirm dialog whose wording depends on hasServicePassword.
	 */
	public void onIdentityVerified(ApiResult apiResult) {
		if (apiResult != null) {
			if (apiResult.isSuccess()) {
				if(flag!=null&&flag.equals("XinAccount")){
					AppContext.getUserInfo().setIdentityFlag("Y");
					if ("false".equals(hasServicePassword)) {
						DialogUtils.showTwoButtonDialogWithLabels(this,"您尚未设置服务密码",new JumpToCustPwdClick(this),new FinishAuthClick(this),"设置服务码","下次再说" );
					}else{
						XinAccountMainActivity.handler.sendEmptyMessage(0);
					}
					
				}else if(flag!=null&&flag.equals("hongli")){
					AppContext.getUserInfo().setIdentityFlag("Y");
					Intent intent = new Intent(this,
							PolicyPersonalHongliActivity.class);
					intent.putExtra("Intentflag", "hongli");
					startActivity(intent);//启动新Activity 关闭当前Activity				
					finish();
				}else{
					ActivityNavigator.navigateTo(this,PolicyActivity.class);
					AppContext.getUserInfo().setIdentityFlag("Y");
					DialogUtils.showConfirmDialog(this,("true".equals(hasServicePassword))?"身份认证完成，可进行服务密码修改 ":"身份认证完成，可进行服务密码设置 " , new PolicyJumpClick(this));
				}
			} else {
				ToastUtils.show(this, apiResult.getErrorMessage(),ResultType.WRONG);
			}
		}
	}
    /**
     * The countdown starts on every call and is stopped again on a null or failed result, so the
     * button becomes usable at once. Only a success leaves it running.
     */
    public void onSmsResult(ApiResult apiResult) {
        countdownTimer.startCountdown();
        if (apiResult == null) {
        	countdownTimer.stopCountdown();
            return;
        } else {
            if (apiResult.isSuccess()) {
                ToastUtils.show(this, R.string.client_sms_sent, ResultType.RIGHT);
            } else {
            	countdownTimer.stopCountdown();
                ToastUtils.show(this, apiResult.getErrorMessage(), ResultType.WRONG);
            }
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.client_binding_result);
		super.onCreate(savedInstanceState);	
		
		Intent intent = getIntent();
		flag = intent.getStringExtra("Intentflag");
		userName= getIntent().getStringExtra("name");
		sex= getIntent().getStringExtra("sex");
		idType= getIntent().getStringExtra("idType");
		idNumber= getIntent().getStringExtra("idNo");
		birthDate= getIntent().getStringExtra("birthDate");
		mobile= getIntent().getStringExtra("mobile");
		initViews();
		bindListeners(); 
		// The SMS path is the starting state; validateCodeInput checks the password only if these
		// visibilities change later.
		smsHintText.setVisibility(View.VISIBLE);
		passwordHintText.setVisibility(View.GONE);
		smsLayout.setVisibility(View.VISIBLE);
		servicePasswordLayout.setVisibility(View.GONE);
		passwordHintText.setBackgroundResource(R.drawable.tab_hide_bg);
		new CustomerPwdCheckTask(new CustPwdCheckCallback(this),this).execute("");	
	}
}
