/*
 * Touch listener for the confirm-password field of ModifyUserPwdActivity: on release it discards
 * the current popup and installs a fresh SoftKeyboard bound to confirmPasswordInput.
 */
package com.daldetro.ebz.ui.usersettings;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class ConfirmPwdTouchListener implements View.OnTouchListener {
    ConfirmPwdTouchListener(ModifyUserPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Only ACTION_UP rebuilds the keyboard, and false is returned so the view's own touch
        // handling still runs.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            activity.removePopup();
            activity.statusHelper = new SoftKeyboard(activity, activity.confirmPasswordInput, false, InputType.TYPE_NULL);
            activity.popupView = activity.statusHelper.createKeyboardView(true);
            activity.refreshOnUiThread();
        }

        return false;
    }

    final ModifyUserPwdActivity activity;
}
