/*
 * Runs a two-step password reset screen. The user chooses phone or email delivery with two tabs
 * and requests a code for an account name. The user then submits that code, a new password typed
 * twice and a captcha. onClick checks the inputs for the clicked view and starts FindPwdStep1Task
 * or ResetPwdStep2Task. Their outcomes arrive through onSendCodeResult and onResetPasswordResult,
 * and captcha loads arrive through onCountdownResult. accountType is set by the two tabs. It
 * drives the phone-length check, the toast wording and the value sent to both tasks.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.task.CaptchaTask;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.register.FindPwdStep1Task;
import com.daldetro.ebz.register.ResetPwdStep2Task;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.util.IdCardValidator;

import java.util.Date;

/**
 * 密码找回
 *
 */
public class FindUserPwdActivity extends SuperActivity implements OnClickListener {
    RelativeLayout choiceLayout;
    TextView tipText;

    EditText receiveInput, accountInput, codeInput, newPasswordInput, confirmPasswordInput, verifyCodeInput;
    TextView resendText, phoneTab, emailTab;
    Button submitButton, resetButton;
    /**
     * "1" means phone and "2" means email. It starts as phone.
     */
    String accountType = "1";
    /**
     * Countdown wrapped around the send-code button. It is started on each send result and stopped
     * on failure or a tab switch.
     */
    CountdownButton buttonLoader;

    private void initViews() {
        choiceLayout = (RelativeLayout)findViewById(R.id.flChoiceLayout);
        tipText = (TextView)findViewById(R.id.tipText);
        receiveInput = (EditText)findViewById(R.id.etReceiveAccount);
        accountInput = (EditText)findViewById(R.id.etAccount);
        codeInput = (EditText)findViewById(R.id.etPwdReceiveCode);
        newPasswordInput = (EditText)findViewById(R.id.etNewloginPassword);
        confirmPasswordInput = (EditText)findViewById(R.id.etConfirmloginPassword);
        verifyCodeInput = (EditText)findViewById(R.id.etVerifyCode);
        resendText = (TextView)findViewById(R.id.verifyText);
        phoneTab = (TextView)findViewById(R.id.pwdPhoneTab);
        emailTab = (TextView)findViewById(R.id.pwdEmailTab);
        // The ids are crossed. submitButton is the nextStepButton view, which sends the code.
        // resetButton is the submitButton view, which resets the password.
        submitButton = (Button)findViewById(R.id.nextStepButton);
        resetButton = (Button)findViewById(R.id.submitButton);
        resendText.setOnClickListener(this);
        phoneTab.setOnClickListener(this);
        emailTab.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        buttonLoader = new CountdownButton(submitButton);
        // Loads the first captcha into resendText as soon as the views are wired.
        CaptchaTask captchaTask = new CaptchaTask(resendText, this);
        captchaTask.execute("");
    }

    public void showLoading() {
        this.resendText.setText("获取中...");
    }

    @SuppressWarnings("deprecation")
    public void onSendCodeResult(ApiResult apiResult) {
        buttonLoader.startCountdown();
        if (apiResult == null) {
            ToastUtils.show(FindUserPwdActivity.this, R.string.toast_network_error, ResultType.WRONG);
            buttonLoader.stopCountdown();
        } else if(apiResult != null && apiResult.isSuccess()){
            AppContext.saveTime(FindUserPwdActivity.class.getName()+R.id.nextStepButton, new Date().getTime());
            if("1".equals(accountType)){
                ToastUtils.show(this, R.string.toast_phone_send_success,  ResultType.RIGHT);
            }else{
                ToastUtils.show(this, R.string.toast_phone_send_success_email, ResultType.RIGHT);
            }
        }else {
            buttonLoader.stopCountdown();
            ToastUtils.show(FindUserPwdActivity.this, apiResult.getErrorMessage(), ResultType.WRONG);
        }
    }

    /**
     * Success shows the confirmation and closes the screen. A null result or an error shows a
     * toast and leaves the form filled in for another try.
     */
    public void onResetPasswordResult(ApiResult apiResult) {
        if (apiResult == null) {
            ToastUtils.show(FindUserPwdActivity.this, R.string.toast_network_error, ResultType.WRONG);
        } else if(apiResult != null && apiResult.isSuccess()){
            ToastUtils.show(FindUserPwdActivity.this, "密码重置成功,请您用新密码登录" ,ResultType.RIGHT);
            FindUserPwdActivity.this.finish();
        }else {
            ToastUtils.show(FindUserPwdActivity.this, apiResult.getErrorMessage(), ResultType.WRONG);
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
    @SuppressWarnings("deprecation")
    public void onClick(View v) {
        // Both values are read and trimmed on every click, before the switch. Only the send-code
        // branch uses these copies; the reset branch reads the fields again.
        String account = accountInput.getText().toString().trim();
        String receiveaddress = receiveInput.getText().toString().trim();
        switch (v.getId()) {
            // Opens a list picker titled with the receive-method prompt, built from
            // R.array.reveive_value. The choice goes to a FindPwdMethodSelectedListener that holds
            // this activity.
            case R.id.flChoiceLayout:
                String title="请选择接收方式";
                ListPickerDialog dialog=new ListPickerDialog(this, v,title, R.array.reveive_value, new FindPwdMethodSelectedListener(this));
                dialog.show();
                break;
            // A tab switch highlights the chosen tab and sets accountType and the tip text. It
            // also clears the address, changes its hint and keyboard type, and stops the
            // countdown.
            case R.id.pwdPhoneTab:
                phoneTab.setBackgroundResource(R.drawable.bg_tabs_left_selected);
                emailTab.setBackgroundResource(R.drawable.bg_tabs_right_normal);
                this.accountType = "1";
                tipText.setText(R.string.find_phone_tip);
                receiveInput.setText("");
                receiveInput.setHint("11位手机号码");
                receiveInput.requestFocus();
                receiveInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                buttonLoader.stopCountdown();
                break;
            case R.id.pwdEmailTab:
                phoneTab.setBackgroundResource(R.drawable.bg_tabs_left_normal);
                emailTab.setBackgroundResource(R.drawable.bg_tabs_right_selected);
                this.accountType = "2";
                tipText.setText(R.string.find_email_tip);
                receiveInput.setText("");
                receiveInput.setHint("邮箱地址");
                receiveInput.requestFocus();
                receiveInput.setInputType(InputType.TYPE_CLASS_TEXT);
                buttonLoader.stopCountdown();
                break;
            // Tapping the captcha view fetches a new captcha.
            case R.id.verifyText:
                CaptchaTask captchaTask = new CaptchaTask(resendText, this);
                captchaTask.execute("");
                break;
            case R.id.nextStepButton: {//密码找回发送验证码
                // The message for an empty address depends on accountType. For any value other
                // than "1" or "2" no toast appears, but the click still returns without sending.
                if (receiveaddress.length()<1) {
                    if (this.accountType.equals("1")) {
                        ToastUtils.show(this, "请填写接收手机地址", ResultType.WRONG);
                        receiveInput.requestFocus();
                    }else if(this.accountType.equals("2")){
                        ToastUtils.show(this, "请填写接收邮箱地址", ResultType.WRONG);
                        receiveInput.requestFocus();
                    }
                    return;
                }
                // Phone mode needs exactly 11 characters after trimming. "13800000000" passes,
                // while "138 0000 0000" trims to 13 characters and is rejected.
                if("1".equals(accountType) && receiveaddress.length() != 11) {
                    ToastUtils.show(this, "请填正确的手机号码", ResultType.WRONG);
                    receiveInput.requestFocus();
                    return;
                }

                // The account name is required before sending. The task receives the untrimmed
                // address, accountType and the untrimmed account name, in that order.
                if ("".equals(account)) {//帐号判断
                    ToastUtils.show(this, "请填写用户名", ResultType.WRONG);
                    accountInput.requestFocus();
                    return;
                }
                FindPwdStep1Task findPwdStep1Task = new FindPwdStep1Task(this);
                findPwdStep1Task.execute(receiveInput.getText().toString(), this.accountType, accountInput.getText().toString());
                break;
            }
            case R.id.submitButton: {//密码找回重置密码
                // The fields are checked in screen order. The first failing field gets a message
                // and, in most cases, focus, and nothing is sent.
                if (receiveInput.getText().toString().length() < 1) {//接收地址
                    ToastUtils.show(this, "请填写接收地址", ResultType.WRONG);
                    receiveInput.requestFocus();
                    return;
                }
                if("1".equals(accountType) && receiveInput.getText().toString().trim().length() != 11){
                    ToastUtils.show(this, "请填正确的手机号码", ResultType.WRONG);
                    receiveInput.requestFocus();
                    return;
                }
                if (accountInput.getText().toString().length() < 1) {
                    ToastUtils.show(this, "请填写账户名", ResultType.WRONG);
                    accountInput.requestFocus();
                    return;
                }
                if (codeInput.getText().toString().length() < 1) {//验证码
                    ToastUtils.show(this, "请填写接收验证码", ResultType.WRONG);
                    codeInput.requestFocus();
                    return;
                }

                if (newPasswordInput.getText().toString().length() < 1) {
                    ToastUtils.show(this, "请填写新登录密码", ResultType.WRONG);
                    newPasswordInput.requestFocus();
                    return;
                }
                // The new password must pass both isTooSimple and isValidPassword. Either failure
                // clears both password fields, so the user has to retype the pair.
                if (IdCardValidator.isTooSimple(newPasswordInput.getText().toString())) {
                    ToastUtils.show(this, "您的密码过于简单，请重新输入", ResultType.WRONG);
                    newPasswordInput.setText("");
                    confirmPasswordInput.setText("");
                    return;
                }
                if (!IdCardValidator.isValidPassword(newPasswordInput.getText().toString())) {
                    ToastUtils.show(this, R.string.toast_password_error2, ResultType.WRONG);
                    newPasswordInput.setText("");
                    confirmPasswordInput.setText("");
                    return;
                }
                if (confirmPasswordInput.getText().toString().length() < 1) {
                    ToastUtils.show(this, "请再次确认登录密码", ResultType.WRONG);
                    confirmPasswordInput.requestFocus();
                    return;
                }
                // Both entries are trimmed before comparing, so "abc123 " and "abc123" count as
                // equal. The task still receives the untrimmed new password.
                if (!((confirmPasswordInput.getText().toString().trim()).equals((newPasswordInput.getText().toString().trim()))) ){
                    ToastUtils.show(this, "两次输入的密码不一致", ResultType.WRONG);
                    confirmPasswordInput.requestFocus();
                    return;
                }

                if (verifyCodeInput.getText().toString().length() < 1) {
                    ToastUtils.show(this, "请填写验证码", ResultType.WRONG);
                    verifyCodeInput.requestFocus();
                    return;
                }
                // The arguments go in this order: address, accountType, account, the captcha typed
                // into verifyCodeInput, the received code from codeInput, and the new password.
                ResetPwdStep2Task resetPwdStep2Task = new ResetPwdStep2Task(this);
                resetPwdStep2Task.execute(receiveInput.getText().toString(), this.accountType, accountInput.getText().toString(),
                        verifyCodeInput.getText().toString(), codeInput.getText().toString(), newPasswordInput.getText().toString());
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initViews, so that findViewById can resolve the views.
        setContentView(R.layout.activity_find_pwd);
        super.onCreate(savedInstanceState);

        initViews();
    }

}
