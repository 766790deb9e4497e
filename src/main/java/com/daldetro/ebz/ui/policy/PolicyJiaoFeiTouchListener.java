/*
 * When the finger lifts, any open soft keyboard overlay is replaced by a new SoftKeyboard bound to
 * passwordEdit. The new keyboard's view is stored as overlayView, and the screen is refreshed on
 * the UI thread.
 */
package com.daldetro.ebz.ui.policy;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class PolicyJiaoFeiTouchListener implements View.OnTouchListener {

    final PolicyJiaoFeiPinCiCodeActivity activity;

    PolicyJiaoFeiTouchListener(PolicyJiaoFeiPinCiCodeActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // The old overlay is dismissed before a new keyboard is built.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activity.dismissOverlay();

            // The keyboard object goes into progressDialog and its view into overlayView, the
            // fields that dismissOverlay is called to clear on the next touch or tab switch.
            this.activity.progressDialog = new SoftKeyboard(this.activity, this.activity.passwordEdit, Boolean.valueOf(true), 1);
            this.activity.overlayView = this.activity.progressDialog.createKeyboardView(true);
            this.activity.refreshOnUiThread();
        }
        // Returning false leaves the event unconsumed, so the field's own touch handling still
        // runs.
        return false;
    }
}
