/*
 * When the finger lifts off the password field, it replaces any shown overlay with a new
 * SoftKeyboard bound to passwordEdit. The keyboard's view is stored as loadingView, and the
 * activity is then asked to show it.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

/** 密码输入框触摸监听，抬起时弹出软键盘 */
class TabTouchListener implements View.OnTouchListener {

    final TestCodeChargeActivity activity;

    TabTouchListener(TestCodeChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.removeLoadingView();
            activity.loadingDialog = new SoftKeyboard(activity, activity.passwordEdit, true, 1);
            activity.loadingView = activity.loadingDialog.createKeyboardView(true);
            activity.showLoadingOnUi();
        }
        // Returning false leaves the event unconsumed, so the field's own touch handling still
        // runs.
        return false;
    }

}
