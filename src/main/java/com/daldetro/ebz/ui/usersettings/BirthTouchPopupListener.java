/*
 * On finger release, closes any open keyboard popup, builds a new SoftKeyboard bound to the
 * activity's phone input and stores its keyboard view, built with false, as popupView. It then
 * calls startCountdown. Returning false leaves the touch for the view's own handling.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class BirthTouchPopupListener implements View.OnTouchListener {
    final ValidateHasCustomerPwdActivity activity;

    BirthTouchPopupListener(ValidateHasCustomerPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.activity.dismissPopup();
            this.activity.pwdHelper = new SoftKeyboard(this.activity, this.activity.phoneInput, true, 1);
            this.activity.popupView = this.activity.pwdHelper.createKeyboardView(false);
            this.activity.startCountdown();
        }
        return false;
    }
}
