/*
 * On finger release, closes any open keyboard popup, builds a new SoftKeyboard bound to
 * confirmPwdInput and stores its keyboard view, built with true, as popupView. It then calls
 * startCountdown. Returning false leaves the touch for the view itself.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class IdTouchPopupListener implements View.OnTouchListener {
    final ValidateHasCustomerPwdActivity activity;

    IdTouchPopupListener(ValidateHasCustomerPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.activity.dismissPopup();
            this.activity.pwdHelper = new SoftKeyboard(this.activity, this.activity.confirmPwdInput, true, 1);
            this.activity.popupView = this.activity.pwdHelper.createKeyboardView(true);
            this.activity.startCountdown();
        }
        return false;
    }
}
