package com.daldetro.ebz.ui.mianlogin;

import android.text.TextUtils;
import android.view.View;

import com.daldetro.ebz.asynctask.SmsValidateTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * Checks the SMS code on the linkman screen before sending it for validation.
 */
class VerifyCodeClickListener implements View.OnClickListener {
	final MianlinkmanActivity activity;
	VerifyCodeClickListener(MianlinkmanActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		// The checks run in order: the input must validate, and an SMS fetch must have succeeded
		// (isSending). All four change flags must be false, and the code must be exactly six
		// characters. Only then does SmsValidateTask run with the code and mobile.
		if (activity.validateInput()) {
			if (!activity.isSending) {
				ToastUtils.show(activity, "请点击获取手机验证码",ResultType.WRONG);
				return;
			}
			// Example: with isSending true and isLoaded true, the else branch runs, the countdown
			// resets and the code field is emptied, so the user must fetch a new code.
			if (!activity.isVerifying && !activity.isSubmitting && !activity.isReady && !activity.isLoaded) {
				activity.smsCode = activity.codeEditText.getText().toString();
				if (TextUtils.isEmpty(activity.smsCode)) {
					ToastUtils.show(activity, "请填写手机验证码", ResultType.WRONG);
					return;
				}
				// length() counts characters, so 12345 and 1234567 are both rejected; this check
				// does not test for digits.
				if (activity.smsCode.length() != 6) {
					ToastUtils.show(activity, "手机验证码填写错误", ResultType.WRONG);
					return;
				}
				new SmsValidateTask(activity, new VerifyCodeCallback(VerifyCodeClickListener.this)).execute(new String[] { activity.smsCode, activity.mobile });
			} else {
				activity.countdownHelper.reset();
				ToastUtils.show(activity, "您输入的信息已发生变动，请重新获取验证信息", ResultType.WRONG);
				activity.codeEditText.setText("");
			}
		}
	}

	
}
