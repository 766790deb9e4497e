/*
 * Handles a tap on the send-code control of the first registration step. It validates the form and
 * the phone number, turns off touch focus on the tapped view, and starts a registration check
 * whose callback reports the result.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.register.RegisterCheckTask;

class RegisterStepOneCodeListener implements View.OnClickListener {
    final RegisterStepOneActivity activity;

    RegisterStepOneCodeListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
    	 activity.dismissLoading();
         // If the user-name field still has focus, this tap only marks the user name as being
         // checked and moves focus to the SMS code field; no code is sent.
         if(activity.userNameEdit.hasFocus()) {
             activity.checkingUserName = true;
             activity.smsCodeEdit.requestFocus();
             return;
         }

         if(!activity.validateBasicForm()) {
 	        return;
 	    }
 	   //       校验手机号
         if(PhoneValidator.isValidMobile(activity.phoneEdit)) {
      	  
            	view.setFocusableInTouchMode(false);
            	new RegisterCheckTask(
            		    new RegisterStepOneCodeCallback(this,view), activity).execute(activity.phoneEdit.getText().toString(), "");
             
         } else {
        	 ToastUtils.show(activity, "请填写正确的手机号码",ResultType.WRONG);
             // For an invalid number, focus moves to the email field after the toast.
             activity.emailEdit.requestFocus();
         }
    }
}
