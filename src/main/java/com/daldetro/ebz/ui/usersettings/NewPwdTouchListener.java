/*
 * Touch listener for the new-password field of ModifyUserPwdActivity: each release swaps the
 * activity's statusHelper and popupView for a SoftKeyboard bound to newPasswordInput.
 */
package com.daldetro.ebz.ui.usersettings;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class NewPwdTouchListener implements View.OnTouchListener {
    NewPwdTouchListener(ModifyUserPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // removePopup runs before the two shared activity fields are reassigned, and
            // refreshOnUiThread comes last, after both are set.
            activity.removePopup();
            activity.statusHelper = new SoftKeyboard(activity, activity.newPasswordInput, false, InputType.TYPE_NULL);
            activity.popupView = activity.statusHelper.createKeyboardView(true);
            activity.refreshOnUiThread();
        }

        return false;
    }

    final ModifyUserPwdActivity activity;
}
