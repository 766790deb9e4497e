/*
 * Same flow as the other password listeners but for oldPasswordInput: a finger lift rebuilds the
 * activity's SoftKeyboard popup for that field.
 */
package com.daldetro.ebz.ui.usersettings;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class OldPwdTouchListener implements View.OnTouchListener {
    OldPwdTouchListener(ModifyUserPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            activity.removePopup();
            activity.statusHelper = new SoftKeyboard(activity, activity.oldPasswordInput, false, InputType.TYPE_NULL);
            activity.popupView = activity.statusHelper.createKeyboardView(true);
            activity.refreshOnUiThread();
        }

        // Returning false leaves the event unconsumed, so the view's default touch handling
        // continues.
        return false;
    }

    final ModifyUserPwdActivity activity;
}
