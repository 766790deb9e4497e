/*
 * Recovers a forgotten account in steps. The user enters a user name or ID number and picks mobile
 * or email, and queryAccount asks QueryRegisterInfoTask for the registration data. validateStepOne
 * or validateEmailStep check the form before sendVerifyCode or sendEmailCode run
 * CheckVerifyCodeTask, whose results go to listener classes. Those listeners, the text watchers
 * and the handler all work on this activity's fields, so verifyType, codeType and idCodeInput
 * carry state between steps. A picture captcha is loaded into countText on creation and on each
 * resetForm.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daldetro.ebz.common.task.CaptchaTask;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.recover.CheckVerifyCodeTask;
import com.daldetro.ebz.recover.QueryRegisterInfoTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.util.IdCardValidator;
import com.daldetro.ebz.R;

public class NewFindUserPwdActivity extends SuperActivity
{
    LinearLayout stepOneLayout;
    LinearLayout stepTwoLayout;
    Button nextButton;
    Button submitButton;
    Handler handler;
    EditText userNameEdit;
    EditText codeEdit;
    TextView hintText;
    RadioGroup typeGroup;
    EditText emailEdit;
    EditText idCodeEdit;
    EditText imageCodeEdit;
    Button sendCodeButton;
    TextView countText;
    Button helpButton;
    String accountInput;
    String codeType;
    boolean isIdNo = false;

    CountdownButton countDownHelper;
    String emailAddress;
    boolean emailChanged = false;
    String token;
    String queryType = "";
    String verifyType = "";
    boolean sendingFlag = false;
    boolean finishedFlag = false;
    String idCodeInput;
    String imageCodeInput;
    /**
     * Built at field initialization, before onCreate, so they exist when bindListeners attaches
     * them.
     */
    private TextWatcher accountWatcher = new NewFindUserPwdAccountWatcher(this);
    private TextWatcher emailWatcher = new NewFindUserPwdEmailWatcher(this);

    final void resetForm()
    {
        // Clears inputs and step state, stops the send-code countdown and loads a new captcha;
        // queryType and finishedFlag keep their values.
        this.userNameEdit.setText("");
        this.codeEdit.setText("");
        this.accountInput = "";
        this.codeType = "";
        this.isIdNo = false;
        this.verifyType = "";
        this.sendingFlag = false;
        this.token = "";
        this.emailEdit.setText("");
        this.emailAddress = "";
        this.emailChanged = false;
        this.idCodeEdit.setText("");
        this.imageCodeEdit.setText("");
        this.countDownHelper.stopCountdown();
        CaptchaTask captchaTask = new CaptchaTask(this.countText, this);
        String[] params = new String[1];
        params[0] = "";
        captchaTask.execute(params);
        this.idCodeInput = "";
        this.imageCodeInput = "";
    }

    private boolean isValidIdNo(String idNo)
    {
        // Only 18 digits, or 17 digits and an uppercase X, pass the pattern before IdCardValidator
        // checks the number. Seventeen digits followed by a lowercase x fail, and queryAccount
        // then sends that input as a user name.
        return (idNo.matches("^(?:\\d{18}|\\d{17}X)$")) && (IdCardValidator.isValidIdCard(idNo));
    }

    private void initViews()
    {
        this.stepOneLayout = ((LinearLayout)findViewById(R.id.step_one_layout));
        this.stepTwoLayout = ((LinearLayout)findViewById(R.id.step_two_layout));
        this.nextButton = ((Button)findViewById(R.id.btn_findby_idcard));
        this.submitButton = ((Button)findViewById(R.id.btn_findby_email));
        this.userNameEdit = ((EditText)findViewById(R.id.user_name_edit));
        this.codeEdit = ((EditText)findViewById(R.id.code_edit));
        this.hintText = ((TextView)findViewById(R.id.tex_telORemail));
        this.typeGroup = ((RadioGroup)findViewById(R.id.type_group_2));
        this.emailEdit = ((EditText)findViewById(R.id.email_edit));
        this.idCodeEdit = ((EditText)findViewById(R.id.id_code_edit));
        this.imageCodeEdit = ((EditText)findViewById(R.id.image_code_edit));
        this.sendCodeButton = ((Button)findViewById(R.id.btn_getcode_num));
        this.countText = ((TextView)findViewById(R.id.tex_getcode_pic));
        this.helpButton = ((Button)findViewById(R.id.btn_next));
        // The countdown helper drives sendCodeButton; resetForm stops it.
        this.countDownHelper = new CountdownButton(this.sendCodeButton);
        // Step one starts visible and step two hidden.
        this.stepOneLayout.setVisibility(View.VISIBLE);
        this.stepTwoLayout.setVisibility(View.GONE);
        this.handler = new NewFindUserPwdHandler(this);
    }

    private void bindListeners()
    {
        this.userNameEdit.addTextChangedListener(this.accountWatcher);
        this.emailEdit.addTextChangedListener(this.emailWatcher);
        this.userNameEdit.setOnFocusChangeListener(new NewFindUserPwdFocusListener(this));
        this.nextButton.setOnClickListener(new NewFindUserPwdIdNoTabListener(this));
        this.submitButton.setOnClickListener(new NewFindUserPwdEmailTabListener(this));
        this.typeGroup.setOnCheckedChangeListener(new NewFindUserPwdCheckedListener(this));
        this.sendCodeButton.setOnClickListener(new NewFindUserPwdSendCodeListener(this));
        this.countText.setOnClickListener(new NewFindUserPwdRefreshListener(this));
        this.helpButton.setOnClickListener(new FindUserPwdClickListener(this));
    }

    final void sendVerifyCode()
    {
        CheckVerifyCodeTask checkVerifyCodeTask = new CheckVerifyCodeTask(this, new FindUserCheckCallback(this));
        // verifyType picks the code name: "email" gives "emailCode" and "mobile" gives
        // "mobileCode". Any other value, such as "" after resetForm, sends an empty name. codeType
        // goes in the last slot, where sendEmailCode puts the address.
        String codeName = "";
        if (this.verifyType.equals("email"))
            codeName = "emailCode";
        else if (this.verifyType.equals("mobile"))
            codeName = "mobileCode";
        String[] params = new String[4];
        params[0] = codeName;
        params[1] = this.idCodeInput;
        params[2] = this.verifyType;
        params[3] = this.codeType;
        checkVerifyCodeTask.execute(params);
    }

    final void sendEmailCode()
    {
        // The email variant sends the fixed values "emailCode" and "email", with the typed address
        // as the last parameter. Its result goes to NewFindUserPwdVerifyListener instead of
        // FindUserCheckCallback.
        CheckVerifyCodeTask checkVerifyCodeTask = new CheckVerifyCodeTask(this, new NewFindUserPwdVerifyListener(this));
        String[] params = new String[4];
        params[0] = "emailCode";
        params[1] = this.idCodeInput;
        params[2] = "email";
        params[3] = this.emailAddress;
        checkVerifyCodeTask.execute(params);
    }

    final boolean validateStepOne()
    {
    	
        // All inputs are read into fields first, so later tasks see them even when a check fails.
        this.accountInput = this.userNameEdit.getText().toString();
        this.idCodeInput = this.idCodeEdit.getText().toString();
        this.imageCodeInput = this.imageCodeEdit.getText().toString();
        String zhanghao = this.codeEdit.getText().toString();
        boolean valid = false;
        // Checks only for empty fields, in order: account, codeEdit, dynamic code, picture code.
        // The first empty one shows a toast and the result stays false.
        if (TextUtils.isEmpty(this.accountInput))
        {
            ToastUtils.show(this, "请填写用户名/身份证号", ResultType.WRONG);
        }
        else if (TextUtils.isEmpty(zhanghao))
        {
            ToastUtils.show(this, "请获取验证邮箱或手机", ResultType.WRONG);
        }
        else if (TextUtils.isEmpty(idCodeInput))
        {
            ToastUtils.show(this, "请填写动态验证码", ResultType.WRONG);
        }
        else if (TextUtils.isEmpty(imageCodeInput))
        {
            ToastUtils.show(this, "请填写图片验证码", ResultType.WRONG);
        }
        else
        {
            valid = true;
        }
        return valid;
    }

    final boolean validateEmailStep()
    {
        this.emailAddress = this.emailEdit.getText().toString();
        this.idCodeInput = this.idCodeEdit.getText().toString();
        this.imageCodeInput = this.imageCodeEdit.getText().toString();
        boolean valid = false;
        // The emailChanged flag is tested first, so even a complete form fails while it is set.
        // Then the address must be non-empty and pass PhoneValidator.isValidEmail, and both codes
        // must be non-empty.
        if (this.emailChanged)
        {
            ToastUtils.show(this, "您修改了验证邮箱，请重新获取验证码", ResultType.WRONG);
        }
        else if (TextUtils.isEmpty(this.emailAddress))
        {
            ToastUtils.show(this, "请填写邮箱", ResultType.WRONG);
        }
        else if (!PhoneValidator.isValidEmail(this.emailAddress))
        {
            ToastUtils.show(this, "您填写的电子邮箱不正确", ResultType.WRONG);
        }
        else if (TextUtils.isEmpty(this.idCodeInput))
        {
            ToastUtils.show(this, "请填写动态验证码", ResultType.WRONG);
        }
        else if (TextUtils.isEmpty(this.imageCodeInput))
        {
           ToastUtils.show(this, "请填写图片验证码", ResultType.WRONG);
       }
        else
        {
            valid = true;
     }
        return valid;
    }

    final void queryAccount()
    {
        // The checked radio id sets verifyType; if neither button is checked, verifyType keeps its
        // previous value.
        int i = this.typeGroup.getCheckedRadioButtonId();
        this.accountInput = this.userNameEdit.getText().toString();
        if (TextUtils.isEmpty(this.accountInput))
        {
            ToastUtils.show(this, "请填写用户名/身份证号", ResultType.WRONG);
        }
        else
        {
            if (i == R.id.new_find_user_pwd_activity)
                this.verifyType = "mobile";
            else if (i == R.id.new_find_user_pwd_activity_2)
                this.verifyType = "email";
            // An ID number goes in params[0] and a user name in params[1], with the other left
            // empty. params[2] is always empty, and queryType names which slot is filled.
            this.isIdNo = isValidIdNo(this.accountInput);
            QueryRegisterInfoTask queryRegisterInfoTask = new QueryRegisterInfoTask(this, new NewFindUserPwdInfoListener(this));
            String idNo = "";
            String userName = "";
            if (this.isIdNo)
            {
                idNo = this.accountInput;
                this.queryType = "idNo";
            }
            else
            {
                userName = this.accountInput;
                this.queryType = "userName";
            }
            String[] params = new String[5];
            params[0] = idNo;
            params[1] = userName;
            params[2] = "";
            params[3] = this.queryType;
            params[4] = this.verifyType;
            queryRegisterInfoTask.execute(params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Views are looked up before listeners bind to them, and the first captcha is requested
        // last.
        setContentView(R.layout.ebz_find_password_new1);
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
        CaptchaTask captchaTask = new CaptchaTask(this.countText, this);
        String[] arrayOfString = new String[1];
        arrayOfString[0] = "";
        captchaTask.execute(arrayOfString);
    }
}
