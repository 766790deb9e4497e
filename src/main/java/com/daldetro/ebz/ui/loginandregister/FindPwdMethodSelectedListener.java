package com.daldetro.ebz.ui.loginandregister;

import android.text.InputType;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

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
        if (activity.getString(2131296744).equals(selected)) {
            activity.tipText.setText(selected);
            activity.accountType = "1";
            activity.receiveInput.setText("");
            activity.receiveInput.setHint("11位手机号码");
            activity.receiveInput.requestFocus();
            activity.receiveInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (activity.getString(2131296745).equals(selected)) {
            activity.tipText.setText(selected);
            activity.accountType = "2";
            activity.receiveInput.setText("");
            activity.receiveInput.setHint("邮箱地址");
            activity.receiveInput.requestFocus();
            activity.receiveInput.setInputType(InputType.TYPE_CLASS_TEXT);
            // The button loader is reset only when the email option is chosen.
            activity.buttonLoader.reset();
        }
    }
}
