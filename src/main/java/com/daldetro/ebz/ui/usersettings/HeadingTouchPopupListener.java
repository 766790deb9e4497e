package com.daldetro.ebz.ui.usersettings;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

/**
 * On touch release (ACTION_UP), swaps in a new custom keyboard for the old-password field. Returns
 * false so the view still gets the event.
 */
class HeadingTouchPopupListener implements View.OnTouchListener {
    final ValidateHasCustomerPwdActivity activity;

    HeadingTouchPopupListener(ValidateHasCustomerPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Dismisses any open keyboard popup first, so only one popup is ever added to the
            // window.
            this.activity.dismissPopup();
            this.activity.pwdHelper = new SoftKeyboard(this.activity, this.activity.oldPwdInput, true, 1);
            this.activity.popupView = this.activity.pwdHelper.createKeyboardView(true);
            this.activity.startCountdown();
        }
        return false;
    }
}
