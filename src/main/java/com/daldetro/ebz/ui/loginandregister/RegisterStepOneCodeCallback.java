/*
 * Handles the reply to the registration check started for a phone number. The countdown is started
 * first and then reset on a null or failed reply. Success re-enables touch focus on the tapped
 * view and saves the current time under the activity's extraText4.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

import java.util.Date;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.register.RegisterCheckCallback;

class RegisterStepOneCodeCallback implements RegisterCheckCallback {
    final RegisterStepOneCodeListener owner;
    private final View view;

    RegisterStepOneCodeCallback(RegisterStepOneCodeListener owner, View view) {
        this.owner = owner;
       
        this.view = view;
    }

    @Override
    public void onRegisterCheckResult(ApiResult result) {
    	// Because the countdown starts before the branch, a failure starts it and then resets it
    	// at once, so it keeps running only after success.
    	owner.activity.secondButtonState.startCountDown();
        if (result == null) {
        	owner.activity.secondButtonState.resetCountDown();
        	ToastUtils.show(owner.activity, R.string.exception_network_exception,ResultType.RIGHT);
        } else if(result.isSuccess()) {
     	   // The listener turned touch focus off on this view before the request, and only this
     	   // branch turns it back on.
     	   view.setFocusableInTouchMode(true);
     	   AppContext.saveTimestamp(owner.activity.extraText4,new Date().getTime());
     	   	ToastUtils.show(owner.activity, R.string.verify_code_success_message,ResultType.RIGHT);
        } else {
        	owner.activity.secondButtonState.resetCountDown();
        	ToastUtils.show(owner.activity, result.getErrorMessage(),ResultType.WRONG);
        }
        
    }
}
