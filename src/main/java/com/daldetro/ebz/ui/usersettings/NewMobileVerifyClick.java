/*
 * Fourth step of changing the mobile number. It submits the code typed for the new number to
 * ChangeMobileStep4Task, or shows a prompt when the code field is empty.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;
import android.view.View.OnClickListener;

import com.daldetro.ebz.request.ChangeMobileStep4Task;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 *
 * 类说明：新手机验证按钮事件监听器
 */
class NewMobileVerifyClick implements OnClickListener {

	final UserMobileAmendActivity activity;

	NewMobileVerifyClick(UserMobileAmendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Whitespace counts as input, since only the length is tested.
		if (activity.newCodeInput.getText().toString().length() > 0) {
			new ChangeMobileStep4Task(activity).execute(activity.newCodeInput
					.getText().toString());
		} else {
			ToastUtils.show(activity, "请填写新手机号验证码",
					ResultType.WRONG);
		}
	}

}
