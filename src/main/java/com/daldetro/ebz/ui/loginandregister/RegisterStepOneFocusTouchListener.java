/*
 * On each touch release, calls dismissLoading, builds a soft keyboard bound to the user-name
 * field, stores its view and calls showLoading. It passes false to createKeyboardView, where the
 * password listeners pass true.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class RegisterStepOneFocusTouchListener implements View.OnTouchListener {
    final RegisterStepOneActivity activity;

    RegisterStepOneFocusTouchListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {

			activity.dismissLoading();

			final Boolean b = false;

			activity.progressHelper = new SoftKeyboard(activity,
					activity.userNameEdit, b, 0);

			activity.loadingView = activity.progressHelper.createKeyboardView(false);

			activity.showLoading();
        }
        return false;
    }
}
