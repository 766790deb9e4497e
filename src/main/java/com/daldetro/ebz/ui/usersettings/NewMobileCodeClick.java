/*
 * Third step of changing the mobile number. It sends the new number to ChangeMobileStep3Task, or
 * asks for it when the field is empty.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;
import android.view.View.OnClickListener;

import com.daldetro.ebz.request.ChangeMobileStep3Task;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 获取新手机验证码的按钮监听事件
 *
 */
class NewMobileCodeClick implements OnClickListener {
	final UserMobileAmendActivity activity;

	NewMobileCodeClick(UserMobileAmendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only emptiness is checked here, so any non-empty value is passed on as typed.
		if (activity.newPhoneInput.getText().toString().length() > 0) {
			new ChangeMobileStep3Task(activity)
					.execute(activity.newPhoneInput.getText().toString());
		} else {
			ToastUtils.show(activity, "请填写新手机号",
					ResultType.WRONG);
		}
	}
}
