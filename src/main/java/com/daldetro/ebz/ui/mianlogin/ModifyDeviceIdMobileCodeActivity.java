/*
 * Mobile-verification screen. The mobile number from the intent is shown masked, and the user
 * supplies either an SMS code or a service password, depending on which input area is visible.
 * onCreate reads the mobile extra before bindViews, which needs it for the masked text and wraps
 * the send-code button in a CountdownButton. requestSmsCode starts a BindDeviceTask with a finish
 * callback that holds this activity. onModifyResult handles an ApiResult by starting the countdown
 * and stopping it again unless the result succeeded.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.asynctask.BindDeviceTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Date;

public class ModifyDeviceIdMobileCodeActivity extends SuperActivity {
    /**
     * 标题
     */
    TextView titleText;
    /**
     * 手机号提示
     */
    TextView phoneHintText;
    /**
     * 手机号输入
     */
    private EditText mobileInput;
    /**
     * 发送验证码按钮
     */
    private Button sendCodeButton;
    /**
     * 发送验证码按钮倒计时助手
     */
    private CountdownButton countdownHelper;
    /**
     * 验证码输入
     */
    private EditText smsCodeInput;
    /**
     * 服务密码输入
     */
    private EditText passwordInput;
    /**
     * 手机验证码外层容器
     */
    LinearLayout smsLayout;
    /**
     * 服务密码输入外层容器
     */
    LinearLayout passwordLayout;
    private String mobileValue = "";
    String passwordValue = "";
    String mobile;
    String smsCodeValue = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modifymobilecode);
        super.onCreate(savedInstanceState);
        // Must be read before bindViews, which masks this value into the mobile input.
        this.mobile = getIntent().getStringExtra("mobile");
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        this.titleText = (TextView) findViewById(R.id.mian_title);
        this.phoneHintText = (TextView) findViewById(R.id.mian_msg);
        this.smsCodeInput = (EditText) findViewById(R.id.mian_input_code);
        this.mobileInput = (EditText) findViewById(R.id.mian_bind_mobile);
        this.passwordInput = (EditText) findViewById(R.id.mian_service_password);
        this.smsLayout = (LinearLayout) findViewById(R.id.mian_codes);
        this.passwordLayout = (LinearLayout) findViewById(R.id.mian_codes_layout);
        // validateMobile later reads this displayed text back, so it sees the masked form unless
        // the user edits the field.
        this.mobileInput.setText(MaskUtils.maskFirst3Last4(this.mobile));
        this.sendCodeButton = (Button) findViewById(R.id.mian_fetch_code);
        this.countdownHelper = new CountdownButton(this.sendCodeButton);
    }

    private void bindListeners() {
        this.titleText.setOnClickListener(new ModifyDeviceIdMobileTabClickListener(this));
        this.phoneHintText.setOnClickListener(new ModifyDeviceIdEmailTabClickListener(this));
        this.sendCodeButton.setOnClickListener(new ModifyDeviceIdSendCodeClickListener(this));
        findViewById(R.id.mian_skip).setOnClickListener(new ModifyDeviceIdSubmitClickListener(this));
    }

    final void requestSmsCode() {
        // The task is built with this activity and a ModifyDeviceIdFinishCallback that holds it.
        new BindDeviceTask(this, new ModifyDeviceIdFinishCallback(this)).execute(new String[]{""});
    }

    final boolean validateVerification() {
        boolean ok = false;
        // While the SMS layout is visible the SMS code is
        // required; otherwise the service password is required instead.
        if (this.smsLayout.getVisibility() != View.VISIBLE) {
            // Only the value for the visible mode is refreshed. The other field keeps whatever it
            // held before.
            this.passwordValue = this.passwordInput.getText().toString();
            if (TextUtils.isEmpty(this.passwordValue)) {
                ToastUtils.show(this, "请填写服务密码", ResultType.WRONG);
            } else {
                ok = true;
            }
        } else {
            this.smsCodeValue = this.smsCodeInput.getText().toString();
            if (TextUtils.isEmpty(this.smsCodeValue)) {
                ToastUtils.show(this, "请填写动态短信验证码", ResultType.WRONG);
            } else {
                ok = true;
            }
        }
        // Returns true only when the required value is non-empty. No format or length is checked.
        return ok;
    }

    final boolean validateMobile() {
        // Only emptiness is checked, so any non-empty text, masked or not, passes.
        this.mobileValue = this.mobileInput.getText().toString();
        if (TextUtils.isEmpty(this.mobileValue)) {
            ToastUtils.show(this, "请填写手机号码", ResultType.WRONG);
            return false;
        }
        return true;
    }

    public void onModifyResult(ApiResult result) {
        // The countdown starts before the result is inspected and is stopped on null or failure.
        // Only a successful result leaves it running.
        this.countdownHelper.startCountdown();
        try {
            if (result == null) {
                this.countdownHelper.stopCountdown();
                ToastUtils.show(this, R.string.request_failure, ResultType.WRONG);
                // A null result is treated as a request failure and also closes this screen.
                finish();
            } else if (result.isSuccess()) {
                // Records the current time in milliseconds under this class's toString value as
                // the key.
                AppContext.saveTime(ModifyDeviceIdMobileCodeActivity.class.toString(), new Date().getTime());
                ToastUtils.show(this, R.string.mobile_bind_success, ResultType.RIGHT);
            } else {
                this.countdownHelper.stopCountdown();
                ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
            }
        } catch (Exception e) {
            // Any exception thrown while handling the result shows the same request-failure toast.
            ToastUtils.show(this, R.string.request_failure, ResultType.WRONG);
        }
    }
}
