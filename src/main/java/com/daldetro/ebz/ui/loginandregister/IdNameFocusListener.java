/*
 * Checks the registration username on any focus change, once the field is non-empty and no longer
 * focused. A name failing the local pattern shows a toast. A passing name disables the field and
 * hands the name to a CheckUsernameTask.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

import com.daldetro.ebz.register.CheckUsernameTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

/**
 * Validates username when user tabs away from the username field.
 */
class IdNameFocusListener implements View.OnFocusChangeListener {
    final RegisterStepOneActivity activity;

    IdNameFocusListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!"".equals(activity.userNameEdit.getText().toString()) && !activity.userNameEdit.hasFocus()) {
            String name = activity.userNameEdit.getText().toString();
            // A name must start with a letter or underscore and be followed by 5 to 15 word
            // characters, for 6 to 16 in all. "abc_12" passes, while "1abcde" and "abc" fail.
            if (!name.matches("^[a-zA-Z_]{1}\\w{5,15}$")) {
                ToastUtils.show(activity, R.string.illegal_username_tips, ResultType.WRONG);
            } else {
                activity.userNameEdit.setEnabled(false);
                new CheckUsernameTask(activity).execute(new String[]{activity.userNameEdit.getText().toString()});
            }
        }
    }
}
