/*
 * On finger release, closes any open keyboard popup, builds a new SoftKeyboard bound to
 * captchaInput and stores its keyboard view, built with false, as popupView. It then calls
 * startCountdown. Returning false leaves the touch for the view itself.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class MobileTouchPopupListener implements View.OnTouchListener {
    final ValidateHasCustomerPwdActivity activity;

    MobileTouchPopupListener(ValidateHasCustomerPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.activity.dismissPopup();
            this.activity.pwdHelper = new SoftKeyboard(this.activity, this.activity.captchaInput, true, 1);
            this.activity.popupView = this.activity.pwdHelper.createKeyboardView(false);
            this.activity.startCountdown();
        }
        return false;
    }
}
