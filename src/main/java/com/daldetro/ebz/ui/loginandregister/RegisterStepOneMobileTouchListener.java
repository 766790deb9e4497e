/*
 * On each touch release, calls dismissLoading, builds a soft keyboard bound to the password field,
 * stores its view in loadingView and calls showLoading.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class RegisterStepOneMobileTouchListener implements View.OnTouchListener {
    final RegisterStepOneActivity activity;

    RegisterStepOneMobileTouchListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
        	  activity.dismissLoading();


                // 正常显示隐藏键盘
                final Boolean b = false;

				activity.progressHelper = new SoftKeyboard(activity,
						activity.passwordEdit, b, 0);

				activity.loadingView = activity.progressHelper.createKeyboardView(true);

				activity.showLoading();
            
        }
        // Returning false lets the touched view handle the event as well.
        return false;
    }
}
