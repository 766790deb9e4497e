/*
 * On touch release, points the activity's SoftKeyboard popup at verifyCodeInput, rebuilding
 * statusHelper and popupView the way the password-field listeners do.
 */
package com.daldetro.ebz.ui.usersettings;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class PwdSubmitTouchListener implements View.OnTouchListener {
    PwdSubmitTouchListener(ModifyUserPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            activity.removePopup();
            // Unlike those listeners, this passes true to the SoftKeyboard constructor and false
            // to createKeyboardView.
            activity.statusHelper = new SoftKeyboard(activity, activity.verifyCodeInput, true, InputType.TYPE_NULL);
            activity.popupView = activity.statusHelper.createKeyboardView(false);
            activity.refreshOnUiThread();
        }

        return false;
    }

    final ModifyUserPwdActivity activity;
}
