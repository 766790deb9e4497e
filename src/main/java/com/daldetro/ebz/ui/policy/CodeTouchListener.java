/*
 * On each finger lift over the password field, it closes any open overlay, builds a new
 * SoftKeyboard bound to passwordEdit, stores the keyboard's view in vg and asks the activity to
 * post a UI update.
 */
package com.daldetro.ebz.ui.policy;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class CodeTouchListener implements View.OnTouchListener {
    final PolicyMtnHldCustInfoCodeActivity activity;

    CodeTouchListener(PolicyMtnHldCustInfoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.dismissOverlay();
            activity.keyboard = new SoftKeyboard(activity, activity.passwordEdit, Boolean.valueOf(true), 1);
            activity.vg = activity.keyboard.createKeyboardView(true);
            activity.postUiUpdate();
        }

        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
