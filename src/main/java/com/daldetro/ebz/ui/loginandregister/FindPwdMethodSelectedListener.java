/*
 * Switches the find-password form between phone and email recovery, according to the string chosen
 * in a picker. The choice is compared with two string resources. A match sets the tip text, the
 * accountType code ("1" for phone, "2" for email), and the input field's hint and keyboard type. A
 * string matching neither leaves the form unchanged.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.text.InputType;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;
import com.daldetro.ebz.R;

/**
 * Callback for when find-password method is selected.
 */
class FindPwdMethodSelectedListener implements StringSelectCallback {
    final FindUserPwdActivity activity;

    FindPwdMethodSelectedListener(FindUserPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStringSelected(String selected) {
        if (activity.getString(R.string.find_password_receiver_m).equals(selected)) {
            activity.tipText.setText(selected);
            activity.accountType = "1";
            // The input is cleared before its type changes, so text typed for one method does not
            // carry over to the other.
            activity.receiveInput.setText("");
            activity.receiveInput.setHint("11位手机号码");
            activity.receiveInput.requestFocus();
            activity.receiveInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (activity.getString(R.string.find_password_receiver_e).equals(selected)) {
            activity.tipText.setText(selected);
            activity.accountType = "2";
            activity.receiveInput.setText("");
            activity.receiveInput.setHint("邮箱地址");
            activity.receiveInput.requestFocus();
            activity.receiveInput.setInputType(InputType.TYPE_CLASS_TEXT);
            activity.buttonLoader.reset();
        }
    }
}
