package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

import java.util.Locale;

import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.register.RegisterTask;

/**
 * Handles register submission with password encryption.
 */
class RegisterSubmitListener implements View.OnClickListener {
    final RegisterStepOneActivity activity;

    RegisterSubmitListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissLoading();
        if (activity.validateAccountForm()) {
            RegisterTask task = new RegisterTask(activity);
            // The password is hashed and upper-cased before sending, so the plain text is never
            // passed to the task.
            org.a.k.d.c_2 hasher = new org.a.k.d.c_2();
            String hashedPwd = hasher.a(activity.passwordText, null).toUpperCase(Locale.getDefault());
            // The identity fields are the ones step one validated, the type sent as its code; only
            // the sex goes empty. The argument order must match what RegisterTask expects.
            activity.extraText3 = "";
            task.execute(
                    activity.userNameText,
                    hashedPwd,
                    activity.phoneText,
                    activity.emailText,
                    activity.smsCodeText,
                    activity.extraText1,
                    activity.extraText2,
                    activity.idNumberText,
                    CodeDictionary.getCode(DictType.JTIDTYPE, activity.certTypeText),
                    activity.nameText,
                    activity.birthdayText,
                    activity.extraText3,
                    activity.captchaText);
        }
    }
}
