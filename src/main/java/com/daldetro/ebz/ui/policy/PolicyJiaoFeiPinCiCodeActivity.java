/*
 * Collects a phone number and either an SMS code or a six-digit service password before a
 * payment-interval change on one policy, then reports the server's answers. onCreate reads the
 * policy number, branch, interval and list index from the intent, builds the views, attaches
 * listener objects that each receive this activity, opens on the password tab and fills the phone
 * field. validatePhone and validateVerification store what the user typed into fields on the
 * activity. The three result callbacks show toasts and either finish or open a dialog. The window
 * manager, layout params and overlay view are released together by dismissOverlay.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.keyboard.SoftKeyboard;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.common.util.PolicyTextUtils;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

public class PolicyJiaoFeiPinCiCodeActivity extends SuperActivity {
    private EditText phoneEdit;
    EditText passwordEdit;
    LinearLayout smsLayout;
    LinearLayout passwordLayout;
    TextView smsTab;
    TextView passwordTab;
    /**
     * Stays empty until validatePhone copies in whatever the phone field shows at that moment.
     */
    private String phoneNumber = "";
    String branchNo;
    String polNo;
    /**
     * Position of this policy in SessionData's primary policy list, read from the "index" extra
     * with -1 when absent.
     */
    private int index;
    String verifyCode;
    /**
     * Raw "mdfItrvl" extra, kept unparsed.
     */
    String modifyInterval;
    /**
     * Despite the name, holds the unmasked number when a cached customer mobile exists (see
     * onCreate).
     */
    String maskedPhone;
    private String custType;
    /**
     * Starts as "" and is only filled by validateVerification while the password tab is showing.
     */
    String servicePassword = "";
    String smsCode;
    private EditText smsCodeEdit;
    private Button sendCodeButton;
    /**
     * Wraps sendCodeButton, so it can only be built after that button is looked up in initViews.
     */
    CountdownButton countdownHelper;
    SoftKeyboard progressDialog;
    /**
     * These three fields are set and cleared as a group; dismissOverlay treats a non-null
     * overlayView as the sign that all three are live.
     */
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    View overlayView;
    String cachedPhone;

    // Starts on the service password tab
    private void showPasswordTab() {
        this.smsTab.setBackgroundResource(R.drawable.btn_crystartleft_bg);
        this.passwordTab.setBackgroundResource(R.drawable.btn_crystartright1_bg);
        // validateInput relies on smsLayout visibility to pick the mode.
        this.smsLayout.setVisibility(View.GONE);
        this.passwordLayout.setVisibility(View.VISIBLE);
        // Clearing the code stops one typed on the SMS tab from lingering, because
        // validateVerification only refills smsCode while the SMS layout is visible.
        this.smsCode = "";
    }

    /**
     * Must run after setContentView. The phone field is prefilled with the account mobile here,
     * but onCreate may overwrite it with the masked cached number or the PolicyTextUtils value.
     */
    private void initViews() {
        this.smsTab = (TextView) findViewById(R.id.smsTab);
        this.passwordTab = (TextView) findViewById(R.id.passwordTab);
        this.smsCodeEdit = (EditText) findViewById(R.id.smsCodeEdit);
        this.phoneEdit = (EditText) findViewById(R.id.phoneEdit);
        this.passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        this.smsLayout = (LinearLayout) findViewById(R.id.smsLayout);
        this.passwordLayout = (LinearLayout) findViewById(R.id.passwordLayout);
        this.phoneEdit.setText(AppContext.getUserInfo().getMobile());
        this.sendCodeButton = (Button) findViewById(R.id.sendCodeButton);
        this.countdownHelper = new CountdownButton(this.sendCodeButton);
    }

    /**
     * Dereferences the views found in initViews, so it must run after it; each listener is
     * constructed with this activity.
     */
    private void setListeners() {
        this.smsTab.setOnClickListener(new PolicyJiaoFeiTabPinCiClickListener(this));
        this.passwordTab.setOnClickListener(new PolicyJiaoFeiTabCodeClickListener(this));
        this.sendCodeButton.setOnClickListener(new PolicyJiaoFeiSendSmsClickListener(this));
        findViewById(R.id.btn_next).setOnClickListener(new PolicyJiaoFeiSubmitClickListener(this));
        this.passwordEdit.setOnTouchListener(new PolicyJiaoFeiTouchListener(this));
    }

    /**
     * Empty text shows a toast and returns false without changing the tab. No format check is
     * done, so a masked value shown by onCreate passes as is.
     */
    final boolean validatePhone() {
        this.phoneNumber = this.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(this.phoneNumber)) {
            ToastUtils.show(this, "请填写手机号码", ResultType.WRONG);
            return false;
        }
        return true;
    }

    /**
     * The mode is inferred from smsLayout visibility rather than a flag. In password mode the
     * value must be exactly six characters and pass PhoneValidator.isNumeric: "12345" fails on
     * length, while "123456" passes if the helper accepts it. The relevant field is stored even
     * when the check fails.
     */
    final boolean validateVerification() {
        if (this.smsLayout.getVisibility() == View.VISIBLE) {
            this.smsCode = this.smsCodeEdit.getText().toString();
            if (TextUtils.isEmpty(this.smsCode)) {
                ToastUtils.show(this, "请填写动态短信验证码", ResultType.WRONG);
                return false;
            }
        } else {
            this.servicePassword = this.passwordEdit.getText().toString();
            if (TextUtils.isEmpty(this.servicePassword)) {
                ToastUtils.show(this, "请填写服务密码", ResultType.WRONG);
                return false;
            } else if (this.servicePassword.length() != 6 || !PhoneValidator.isNumeric(this.servicePassword)) {
                ToastUtils.show(this, "服务密码应为6位数字组成", ResultType.WRONG);
                return false;
            }
        }
        return true;
    }

    /**
     * The null check lets this be called repeatedly. After the first removal every overlay field
     * is null, so later calls do nothing.
     */
    final void dismissOverlay() {
        if (this.overlayView != null) {
            this.windowManager.removeView(this.overlayView);
            this.overlayView = null;
            this.windowManager = null;
            this.layoutParams = null;
        }
    }

    /**
     * Posts PopupWindowRunnable to the main thread, so callers on any thread can request the UI
     * refresh.
     */
    final void refreshOnUiThread() {
        runOnUiThread(new PopupWindowRunnable(this));
    }

    /**
     * On success, a null or empty bonus list only shows a congratulation toast. Otherwise a
     * two-button dialog offers to edit other policies' contacts too. A failure shows the server
     * message.
     */
    public void onModifyResult(ApiResult apiResult) {
        if (apiResult.isSuccess()) {
            if (SessionData.getBonuses() == null || SessionData.getBonuses().size() <= 0) {
                ToastUtils.show(this, "恭喜您保单修改成功!", ResultType.RIGHT);
                return;
            }
            DialogUtils.showTwoButtonDialog(this, "恭喜，您保单修改成功!您还有其他保单的联系人信息可以一同修改，您是否现在修改。", new StepThreeClickListener(this), new ChangeNavClickListener(this));
            return;
        }
        ToastUtils.show(this, apiResult.getMessage(), ResultType.WRONG);
    }

    /**
     * A null result is treated as an expired session: a toast is shown and the screen closes.
     * Success and failure only show toasts, and the screen stays open.
     */
    public void onSendCodeResult(ApiResult apiResult) {
        if (apiResult == null) {
            ToastUtils.show(this, R.string.expire, ResultType.WRONG);
            finish();
        } else if (apiResult.isSuccess()) {
            ToastUtils.show(this, "短信验证码已发送到您的手机上", ResultType.RIGHT);
        } else {
            ToastUtils.show(this, apiResult.getMessage(), ResultType.WRONG);
        }
    }

    /**
     * On success the PolicyActivity handler is sent message 0 before this screen and
     * PolicyMtnMdfItrvlStep1Activity are finished through ActivityNavigator. Failure leaves the
     * user here with the server message.
     */
    public void onIntervalChangeResult(ApiResult apiResult) {
        if (apiResult.isSuccess()) {
            PolicyActivity.handler.sendEmptyMessage(0);
            ToastUtils.show(this, "交费频次变更成功", ResultType.RIGHT);
            ActivityNavigator.finishActivities(this, PolicyJiaoFeiPinCiCodeActivity.class, PolicyMtnMdfItrvlStep1Activity.class);
            return;
        }
        ToastUtils.show(this, apiResult.getMessage(), ResultType.WRONG);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The layout is set before super.onCreate runs, so the base class already sees the content
        // view.
        setContentView(R.layout.payback_policy_pages);
        super.onCreate(bundle);
        Intent intent = getIntent();
        this.verifyCode = intent.getStringExtra("verifycode");
        this.polNo = intent.getStringExtra("polNo");
        this.branchNo = intent.getStringExtra("branchNo");
        this.modifyInterval = intent.getStringExtra("mdfItrvl");
        this.index = intent.getIntExtra("index", -1);
        initViews();
        setListeners();
        // Needs the tab views from initViews, and makes the password branch the default for
        // validateVerification.
        showPasswordTab();
        List<PolicyContract> primaryPolicies = SessionData.getPrimaryPolicies();
        // Without primary policies the session is treated as expired, and the early return skips
        // the phone setup below.
        if (primaryPolicies == null) {
            ToastUtils.show(this, R.string.expire, ResultType.WRONG);
            finish();
            return;
        }
        // The customer type of the selected policy drives how PolicyTextUtils fills the phone
        // field.
        this.custType = primaryPolicies.get(this.index).getCustType();
        this.cachedPhone = AppContext.getUserInfo().getCustMobile();
        if (TextUtils.isEmpty(this.cachedPhone)) {
            // With no cached customer mobile, PolicyTextUtils writes the field and its return
            // value is kept as maskedPhone.
            this.maskedPhone = PolicyTextUtils.fillPolicyTextView(this.custType, this.phoneEdit, this.index);
            return;
        }
        // A cached phone is shown masked
        this.maskedPhone = this.cachedPhone;
        this.phoneEdit.setText(MaskUtils.maskFirst3Last4(this.maskedPhone));
    }
}
