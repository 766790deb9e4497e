/*
 * Handles the email bind button by asking for a verification code for a changed email address.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;
import android.view.View.OnClickListener;

import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.request.BeforeModifyUserInfoTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class EmailBindClick implements OnClickListener {

	final UserInfoActivity activity;

	EmailBindClick(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An input equal to the saved email leaves email empty, so the check below runs on an
		// empty string instead of the saved value.
		String email = "";
		if (!activity.emailInput.getText().toString()
				.equals(activity.userInfo.getEmail()))
			email = activity.emailInput.getText().toString();

		if (PhoneValidator.isEmail(email)) {

			// The task takes a phone slot first and an email slot second, and the phone slot stays
			// empty here, the reverse of MobileBindClick; EmailCodeCallback receives the reply.
			new BeforeModifyUserInfoTask(activity,
					new EmailCodeCallback(this)).execute(new String[] { "",
					email });
		} else {
			ToastUtils.show(activity, "请输入正确的邮箱地址",
					ResultType.WRONG);
		}
	}


}
