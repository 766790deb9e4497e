/*
 * Drives the first registration screen: it collects identity details (name, certificate type, ID
 * number, birthday, gender) and account details (user name, password, phone, SMS code, email,
 * captcha), checks them field by field and reports the first problem as a toast. onCreate binds
 * views and listeners, loads a captcha and publishes a static handler that other screens message.
 * A user-name check reports through onUserNameCheckResult, which can continue into
 * checkPhoneAndRegister; the registration reply reaches onRegisterResult, which on success stores
 * the returned user in AppContext and notifies MainActivity. The validators copy current field
 * text into the package-visible String fields, so those fields hold whatever the last validation
 * read.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.register.RegisterCheckTask;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.MyApplication;
import com.daldetro.ebz.common.keyboard.SoftKeyboard;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.task.CaptchaTask;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.ui.dialog.IdCardTextWatcher;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.welcome.MainActivity;
import com.daldetro.ebz.util.IdCardValidator;

import java.util.Map;

public class RegisterStepOneActivity extends SuperActivity {
    LinearLayout layoutOne;
    LinearLayout layoutTwo;
    private EditText firstExtraEdit;
    private EditText secondExtraEdit;
    /**
     * Holds the "method" intent extra; "XinAccount" selects the alternate success dialog in
     * onRegisterResult, while null or any other value selects the default one.
     */
    String source;
    /**
     * These String fields are snapshots taken by the validators, not live views of the edit
     * fields.
     */
    String userNameText;
    String passwordText;
    EditText userNameEdit;
    EditText passwordEdit;
    private String confirmPasswordText;
    EditText confirmPasswordEdit;
    String phoneText;
    String smsCodeText;
    EditText phoneEdit;
    EditText smsCodeEdit;
    String emailText;
    EditText emailEdit;
    String extraText1;
    String extraText2;
    String reserveText1;
    String reserveText2;
    String extraText3;
    String extraText4;
    String captchaText;
    private EditText captchaEdit;
    String certTypeText;
    String birthdayText;
    private RadioButton genderRadio1;
    private RadioButton genderRadio2;
    String nameText;
    String idNumberText;
    private EditText nameEdit;
    private EditText idNumberEdit;
    private Button submitButton;
    private Button secondButton;
    /**
     * True after a failed or unreachable name check and false after a successful one;
     * validateBasicForm refuses to proceed while it is true.
     */
    private boolean userNameTaken = false;
    /**
     * When a successful name check arrives while this is true, onUserNameCheckResult clears it and
     * continues into checkPhoneAndRegister; a failed check just clears it.
     */
    boolean checkingUserName = false;
    /**
     * Static so code without a reference to this activity, such as the tab click listener, can
     * post to it; each onCreate replaces it, and it stays null until the first one.
     */
    public static Handler resultHandler;
    /**
     * dismissLoading treats a non-null loadingView as the sign that the overlay is attached, and
     * clears it together with windowManager and loadingLayoutParams.
     */
    View loadingView;
    WindowManager.LayoutParams loadingLayoutParams;
    WindowManager windowManager;
    CountdownButton submitButtonState;
    CountdownButton secondButtonState;
    SoftKeyboard progressHelper;
    TextView certTypeView;
    TextView birthdayView;
    private CheckBox agreementCheckBox;
    private RelativeLayout optionalLayout;
    private TextWatcher textWatcher;
    TextView sendCodeView;
    TextView tipTextView1;
    TextView tipTextView2;
    TextView tipTextView3;

    /**
     * Looks up every view once; the other methods dereference these fields, so this must run
     * before bindListeners and any validator. The certificate type starts preset to the resident
     * ID card label, one of the two labels validateIdentityForm treats as an ID card.
     */
    private void initViews() {
        certTypeView = (TextView) findViewById(R.id.register_cert_type);
        certTypeView.setText("居民身份证");
        birthdayView = (TextView) findViewById(R.id.account_birthday);
        nameEdit = (EditText) findViewById(R.id.user_real_name);
        idNumberEdit = (EditText) findViewById(R.id.register_id_no);
        genderRadio1 = (RadioButton) findViewById(R.id.gender_radio1);
        genderRadio2 = (RadioButton) findViewById(R.id.gender_radio2);
        layoutOne = (LinearLayout) findViewById(R.id.layout1);
        layoutTwo = (LinearLayout) findViewById(R.id.layout2);
        userNameEdit = (EditText) findViewById(R.id.user_reg_name);
        passwordEdit = (EditText) findViewById(R.id.register_pwd_set);
        tipTextView1 = (TextView) findViewById(R.id.account_psw_tip1);
        tipTextView2 = (TextView) findViewById(R.id.account_psw_tip2);
        tipTextView3 = (TextView) findViewById(R.id.account_psw_tip3);
        confirmPasswordEdit = (EditText) findViewById(R.id.register_pwd_set_confirm);
        phoneEdit = (EditText) findViewById(R.id.register_phone);
        smsCodeEdit = (EditText) findViewById(R.id.sms_code);
        firstExtraEdit = (EditText) findViewById(R.id.extra_register_one);
        secondExtraEdit = (EditText) findViewById(R.id.extra_register_two);
        captchaEdit = (EditText) findViewById(R.id.active_captcha);
        agreementCheckBox = (CheckBox) findViewById(R.id.treaty_check);
        emailEdit = (EditText) findViewById(R.id.register_email);
        sendCodeView = (TextView) findViewById(R.id.captcha_text);
        submitButton = (Button) findViewById(R.id.register_next_btn_0);
        secondButton = (Button) findViewById(R.id.confirm_btn);
        submitButtonState = new CountdownButton(submitButton);
        secondButtonState = new CountdownButton(secondButton);

        optionalLayout = (RelativeLayout) findViewById(R.id.optional_layout);

        // MyApplication.retryCount picks the optional section's visibility: 0 hides it, 1 shows
        // it, and any other value keeps the layout's own setting.
        if (MyApplication.retryCount == 0) {
            optionalLayout.setVisibility(View.GONE);
        } else if (MyApplication.retryCount == 1) {
            optionalLayout.setVisibility(View.VISIBLE);
        }

        // Reset after reading, so a later creation hides the section unless the count is set to 1
        // again in between.
        MyApplication.retryCount = 0;

    }

    /**
     * Needs initViews to have filled the view fields first, otherwise the calls on userNameEdit
     * and the buttons throw NullPointerException.
     */
    private void bindListeners() {
        userNameEdit.setOnFocusChangeListener(new IdNameFocusListener(this));

        findViewById(R.id.register_back_btn).setOnClickListener(
                new ToggleStepViewListener(this));
        findViewById(R.id.treaty_view).setOnClickListener(
                new TreatyOpenListener(this));
        findViewById(R.id.register_cert_type_btn)
                .setOnClickListener(new CertTypePickerListener(this));
        findViewById(R.id.register_birthday_btn).setOnClickListener(
                new IdPickerListener(this));
        findViewById(R.id.register_submit_btn).setOnClickListener(
                new RegisterSubmitListener(this));
        passwordEdit.addTextChangedListener(new PasswordStrengthWatcher(this));
        submitButton.setOnClickListener(new EmailVerifyListener(this));
        secondButton.setOnClickListener(new RegisterStepOneCodeListener(this));
        sendCodeView.setOnClickListener(new RegisterStepOneRefreshListener(
                this));
        userNameEdit.setOnTouchListener(new RegisterStepOneFocusTouchListener(
                this));
        passwordEdit.setOnTouchListener(new RegisterStepOneMobileTouchListener(
                this));
        confirmPasswordEdit
                .setOnTouchListener(new RegisterStepOneEmailTouchListener(this));
        phoneEdit.setOnTouchListener(new RegisterStepOneTouchListener(this));
        smsCodeEdit.setOnTouchListener(new RegisterStepOneTouchActionListener(
                this));
        emailEdit.setOnTouchListener(new HideInputOnTouch(this));
        captchaEdit.setOnTouchListener(new HideInputOnRelease(this));
    }

    /**
     * Merges the registration reply into the shared UserInfo: it reuses the one in AppContext or
     * starts a new one, copies the top-level fields when the reply's data map has entries, and
     * writes the user back in every case, even when the data is null or empty. Values are cast
     * straight to String, so a non-string value in the reply throws ClassCastException.
     */
    private void saveRegisterData(ApiResult result) {
        UserInfo user = AppContext.getUserInfo();
        if (user == null) {
            user = new UserInfo();
        }
        Map<String, Object> apiData = result.getData();
        if (apiData != null && !apiData.isEmpty()) {
            user.setEcNo((String) apiData.get("ecNo"));
            user.setMobile((String) apiData.get("mobile"));
            user.setUsername((String) apiData.get("username"));
            user.setEmail((String) apiData.get("email"));
            // The reply's identityAuth value is stored as the user's flag.
            user.setFlag((String) apiData.get("identityAuth"));
            user.setUserAccount((String) apiData.get("userAccount"));

            // An existing FiveElements is updated in place rather than replaced; when the reply
            // has no fiveElements map the user still ends up with one, possibly a new empty
            // object.
            FiveElements fiveElements = user.getFiveElements();
            if (fiveElements == null) {
                fiveElements = new FiveElements();
            }
            Map fiveElementsMap = (Map) apiData.get("fiveElements");
            if (fiveElementsMap == null || fiveElementsMap.isEmpty()) {
                user.setFiveElements(fiveElements);
            } else {
                fiveElements
                        .setName((String) fiveElementsMap.get("name"));
                fiveElements.setGender((String) fiveElementsMap
                        .get("gender"));
                fiveElements.setIdType((String) fiveElementsMap
                        .get("idType"));
                fiveElements.setIdNo((String) fiveElementsMap.get("idNo"));
                fiveElements.setBirthday((String) fiveElementsMap
                        .get("birthday"));
                user.setFiveElements(fiveElements);
            }
        }
        AppContext.setUserInfo(user);
    }

    /**
     * Checks the identity fields in a fixed order and stops at the first failure with one WRONG
     * toast. For the two ID-card labels the number must be 18 digits, or 17 digits plus an
     * uppercase X, and also pass IdCardValidator; other certificate types skip that check. Returns
     * true only when every check passes and PhoneValidator.validateIdentity also accepts the
     * number, type, birthday and first gender button.
     */
    final boolean validateIdentityForm() {
        certTypeText = certTypeView.getText().toString();
        birthdayText = birthdayView.getText().toString();
        nameText = nameEdit.getText().toString();
        idNumberText = idNumberEdit.getText().toString();
        boolean res = false;
        if (TextUtils.isEmpty(nameText)) {
            ToastUtils.show(this, "请输入姓名", ResultType.WRONG);
        } else if (!nameText.matches("^([\u4e00-\u9fa5]+|[a-zA-Z]+)$")) {
            // Reached when the name mixes Chinese characters with Latin letters or contains
            // anything else, such as spaces or digits.
            ToastUtils.show(this, "姓名填写错误", ResultType.WRONG);
        } else if (nameText.length() < 2 || nameText.length() > 21) {
            // Reached when the name is under 2 or over 21 characters: "A" matches the pattern
            // above but lands here, while "Li" passes both checks.
            ToastUtils.show(this, "姓名长度为2位以上21位以下", ResultType.WRONG);
        } else if (TextUtils.isEmpty(certTypeText)) {
            ToastUtils.show(this, "请选择证件类型", ResultType.WRONG);
        } else if (TextUtils.isEmpty(idNumberText)) {
            ToastUtils.show(this, "请输入证件号码", ResultType.WRONG);
        } else if (("身份证".equals(certTypeText) || "居民身份证".equals(certTypeText))
                && !(idNumberText.matches("^(?:\\d{18}|\\d{17}X)$") && IdCardValidator
                .isValidIdCard(idNumberText))) {
            // 当证件类型是身份证的时候，则进行身份证校验
            ToastUtils.show(this, R.string.reg_validate_id_no_error, ResultType.WRONG);
        } else if (TextUtils.isEmpty(birthdayText)) {
            ToastUtils.show(this, "请选择出生日期", ResultType.WRONG);
        } else if (PhoneValidator.validateIdentity(this, idNumberText, certTypeText, birthdayText, genderRadio1)) {
            res = true;
        }
        return res;
    }

    /**
     * Like validateBasicForm but without the user-name availability check, and adding the SMS
     * code, email, numeric captcha and agreement checkbox; it reads the two extra fields into
     * extraText1 and extraText2 without checking them.
     */
    final boolean validateAccountForm() {
        boolean res = false;
        userNameText = userNameEdit.getText().toString();
        passwordText = passwordEdit.getText().toString();
        confirmPasswordText = confirmPasswordEdit.getText().toString();
        smsCodeText = smsCodeEdit.getText().toString();
        phoneText = phoneEdit.getText().toString();
        emailText = emailEdit.getText().toString();
        extraText1 = firstExtraEdit.getText().toString();
        extraText2 = secondExtraEdit.getText().toString();
        captchaText = captchaEdit.getText().toString();
        if (TextUtils.isEmpty(userNameText)) {
            ToastUtils.show(this, "请输入用户名", ResultType.WRONG);
        } else if (!userNameText.matches("^[a-zA-Z_]{1}\\w{5,15}$")) {
            // The user name must start with a letter or underscore followed by 5 to 15 word
            // characters, 6 to 16 in all: "user01" passes, while "1user1" and "abc" fail.
            ToastUtils.show(this, R.string.reg_validate_userName_error, ResultType.WRONG);
        } else if (TextUtils.isEmpty(passwordText)) {
            ToastUtils.show(this, "请输入密码", ResultType.WRONG);
        } else if (IdCardValidator.isWeakPassword(passwordText)) {
            ToastUtils.show(this, "您的密码过于简单，请重新输入", ResultType.WRONG);
            // A weak or malformed password empties both password fields, so the user retypes the
            // pair rather than only the first one.
            passwordEdit.setText("");
            confirmPasswordEdit.setText("");
        } else if (!IdCardValidator.isValidPassword(passwordText)) {
            ToastUtils.show(this, R.string.reg_validate_password_error, ResultType.WRONG);
            passwordEdit.setText("");
            confirmPasswordEdit.setText("");
        } else if (TextUtils.isEmpty(confirmPasswordText)) {
            ToastUtils.show(this, "请输入确认密码", ResultType.WRONG);
        } else if (!passwordText.trim().equals(confirmPasswordText.trim())) {
            // Both sides are trimmed before comparing, so "abc123 " and "abc123" count as
            // matching.
            ToastUtils.show(this, "两次输入的密码不一致，请您核对后重新输入", ResultType.WRONG);
        } else if (TextUtils.isEmpty(phoneText)) {
            ToastUtils.show(this, "手机号码必须填写", ResultType.WRONG);
        } else if (!PhoneValidator.isValidPhone(phoneText)) {
            ToastUtils.show(this, "请正确填写手机号码", ResultType.WRONG);
        } else if (!TextUtils.isEmpty(phoneText)
                && TextUtils.isEmpty(smsCodeText)) {
            // The phone was already proved non-empty above, so this branch fires whenever the SMS
            // code is empty.
            ToastUtils.show(this, "请输入手机验证码", ResultType.WRONG);
        } else if (TextUtils.isEmpty(emailText)) {
            ToastUtils.show(this, "请填写电子邮箱", ResultType.WRONG);
        } else if (!PhoneValidator.isValidEmail(emailText)) {
            ToastUtils.show(this, "邮箱格式不正确", ResultType.WRONG);
        } else if (TextUtils.isEmpty(captchaText)) {
            ToastUtils.show(this, "请输入数字验证码", ResultType.WRONG);
        } else if (!agreementCheckBox.isChecked()) {
            ToastUtils.show(this, "请阅读并同意示例保险e宝账客户服务协议", ResultType.WRONG);
        } else {
            res = true;
        }
        return res;
    }

    /**
     * Covers the user name, its availability, the passwords and the phone only;
     * checkPhoneAndRegister relies on it, so the SMS code, email, captcha and agreement are not
     * checked on that path.
     */
    final boolean validateBasicForm() {
        boolean res = false;
        userNameText = userNameEdit.getText().toString();
        passwordText = passwordEdit.getText().toString();
        confirmPasswordText = confirmPasswordEdit.getText().toString();
        phoneText = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(userNameText)) {
            ToastUtils.show(this, "请输入用户名", ResultType.WRONG);
        } else if (!userNameText.matches("^[a-zA-Z_]{1}\\w{5,15}$")) {
            ToastUtils.show(this, R.string.reg_validate_userName_error, ResultType.WRONG);
        } else if (userNameTaken) {
            // Only a successful name check clears userNameTaken, so after a failed or unreachable
            // check this blocks submission until the name is checked again.
            ToastUtils.show(this, "用户名重复", ResultType.WRONG);
        } else if (TextUtils.isEmpty(passwordText)) {
            ToastUtils.show(this, "请输入密码", ResultType.WRONG);
        } else if (IdCardValidator.isWeakPassword(passwordText)) {
            ToastUtils.show(this, "您的密码过于简单，请重新输入", ResultType.WRONG);
            passwordEdit.setText("");
            confirmPasswordEdit.setText("");
        } else if (!IdCardValidator.isValidPassword(passwordText)) {
            ToastUtils.show(this, R.string.reg_validate_password_error, ResultType.WRONG);
            passwordEdit.setText("");
            confirmPasswordEdit.setText("");
        } else if (TextUtils.isEmpty(confirmPasswordText)) {
            ToastUtils.show(this, "请输入确认密码", ResultType.WRONG);
        } else if (!passwordText.trim().equals(confirmPasswordText.trim())) {
            ToastUtils.show(this, "两次输入的密码不一致，请您核对后重新输入", ResultType.WRONG);
        } else if (TextUtils.isEmpty(phoneText)) {
            ToastUtils.show(this, "手机号码必须填写", ResultType.WRONG);
        } else if (!PhoneValidator.isValidPhone(phoneText)) {
            ToastUtils.show(this, "请正确填写手机号码", ResultType.WRONG);
        } else {
            res = true;
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate and before initViews, which needs the views
        // to exist.
        setContentView(R.layout.register_step_one);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        source = intent.getStringExtra("method");
        initViews();
        bindListeners();

        // Added after initViews, since the watcher is handed the looked-up certificate type,
        // birthday and gender views.
        idNumberEdit.addTextChangedListener(new IdCardTextWatcher(
                idNumberEdit, certTypeView, birthdayView, genderRadio1,
                genderRadio2));

        // Loads a first captcha into sendCodeView as soon as the screen opens; the reply goes to
        // RegisterStepOneNoopCallback.
        new CaptchaTask(sendCodeView, new RegisterStepOneNoopCallback(this),
                this).execute("");
        createResultHandler();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the loading overlay on pause keeps a window-manager view from outliving the
        // visible screen.
        dismissLoading();
    }

    private void createResultHandler() {
        resultHandler = new RegisterDispatchHandler(this);
    }

    /**
     * Runs the basic form checks, then a second phone check on the field itself, and only then
     * starts RegisterCheckTask with the phone number and an empty second argument; its reply comes
     * back through RegisterResultCallback.
     */
    private void checkPhoneAndRegister() {
        if (validateBasicForm()) {
            if (PhoneValidator.isValidPhoneInput(phoneEdit)) {
                new RegisterCheckTask(new RegisterResultCallback(this), this)
                        .execute(new String[]{
                                phoneEdit.getText().toString(), ""});
            } else {
                ToastUtils.show(this, "请填写正确的手机号码", ResultType.WRONG);
                emailEdit.requestFocus();
            }
        }
    }

    /**
     * Removes the overlay only when loadingView is set and then clears all three references, so a
     * second call, for example from onPause after an earlier dismissal, does nothing.
     */
    final void dismissLoading() {
        if (loadingView != null) {
            windowManager.removeView(loadingView);
            loadingView = null;
            windowManager = null;
            loadingLayoutParams = null;
        }
    }

    /**
     * Posts the overlay creation to the UI thread, so callers on other threads can request it.
     */
    final void showLoading() {
        runOnUiThread(new PopupWindowShower(this));
    }

    /**
     * A null result means no reply and shows the network error text; a reply that is not
     * successful shows its own error message. Either way a fresh captcha is requested and the
     * captcha field is emptied, so the next attempt uses the new code.
     */
    public void onRegisterResult(ApiResult result) {
        if (result == null || !result.isSuccess()) {
            new CaptchaTask(sendCodeView, this).execute("");
            captchaEdit.setText("");
            ToastUtils.show(this, result == null
                    ? AppContext.getContext().getString(R.string.network_error)
                    : result.getErrorMessage(), ResultType.WRONG);
        } else {
            // Both success branches store the reply and send messages 0 and 2 to
            // MainActivity.uiHandler before the dialog; only the dialog text and its confirm
            // listener differ.
            if (source != null && source.equals("XinAccount")) {
                saveRegisterData(result);
                MainActivity.uiHandler.sendEmptyMessage(0);
                MainActivity.uiHandler.sendEmptyMessage(2);
                DialogUtils.showConfirmDialog(this,
                        "您已成功注册为e宝账用户",
                        new OpenXinAccountListener(this));
            } else {
                saveRegisterData(result);
                MainActivity.uiHandler.sendEmptyMessage(0);
                MainActivity.uiHandler.sendEmptyMessage(2);
                DialogUtils.showConfirmDialog(this, "您已成功注册为e宝账用户！",
                        new IdentityAuthPromptListener(this));
            }
        }

    }

    /**
     * Re-enables the user name field in every case. A null or failed check clears the pending flag
     * and marks the name taken, which keeps submission blocked; a successful check marks it free
     * and, when a submit was waiting on it, continues straight into checkPhoneAndRegister.
     */
    public void onUserNameCheckResult(ApiResult result) {
        userNameEdit.setEnabled(true);
        if (result == null || !result.isSuccess()) {
            if (result == null) {
                checkingUserName = false;
                userNameTaken = true;
                ToastUtils.show(this, AppContext.getContext().getString(
                        R.string.network_error), ResultType.WRONG);
            } else {
                checkingUserName = false;
                userNameTaken = true;
                ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
            }
        } else {
            userNameTaken = false;
            if (checkingUserName) {
                checkingUserName = false;
                checkPhoneAndRegister();
            }
        }
    }

}
