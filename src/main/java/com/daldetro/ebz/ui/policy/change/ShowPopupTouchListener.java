/*
 * When the finger lifts over the password field of PolicyBaoFeiDianjiaoCodeActivity, it replaces
 * any shown overlay with a fresh SoftKeyboard view and asks the activity to display it through
 * runOnMainThread.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class ShowPopupTouchListener implements View.OnTouchListener {
    final PolicyBaoFeiDianjiaoCodeActivity activity;

    ShowPopupTouchListener(PolicyBaoFeiDianjiaoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            activity.dismissOverlay();
            activity.dialog = new SoftKeyboard(activity, activity.passwordEdit, true, 1);
            activity.verifyOverlay = activity.dialog.createKeyboardView(true);
            activity.runOnMainThread();
        }
        // Returning false leaves the event unconsumed, so the field still gets its normal touch
        // handling.
        return false;
    }
}
