/*
 * First step of changing the mobile number. It sends the current number to ChangeMobileStep1Task.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;
import android.view.View.OnClickListener;

import com.daldetro.ebz.request.ChangeMobileStep1Task;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 *
 * 类说明：获取原手机验证码按钮监听事件
 */
class OriginalMobileCodeClick implements OnClickListener {
	final UserMobileAmendActivity activity;

	OriginalMobileCodeClick(UserMobileAmendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An empty current-number field shows the same prompt text that
		// OriginalMobileFocusListener uses for an empty code.
		if (activity.currentPhoneInput.getText().toString().length() > 0) {
			new ChangeMobileStep1Task(activity).execute(activity.currentPhoneInput
					.getText().toString());
		} else {
			ToastUtils.show(activity, "请填写原手机号验证码",
					ResultType.WRONG);
		}
	}
}
