/*
 * Handles the mobile bind button by asking for an SMS code for a changed phone number.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;
import android.view.View.OnClickListener;

import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.request.BeforeModifyUserInfoTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class MobileBindClick implements OnClickListener {

	final UserInfoActivity activity;

	MobileBindClick(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An input equal to the saved mobile leaves phone empty, so the check below runs on an
		// empty string instead of the saved number.
		String phone = "";
		if (!activity.phoneInput.getText().toString()
				.equals(activity.userInfo.getMobile()))
			phone = activity.phoneInput.getText().toString();

		if (PhoneValidator.isMobile(phone)) {
			// The phone goes in the first slot and the email slot stays empty, the reverse of
			// EmailBindClick; MobileCodeCallback receives the reply.
			new BeforeModifyUserInfoTask(activity,
					new MobileCodeCallback(this)).execute(new String[] {
					phone, "" });
		} else {
			ToastUtils.show(activity, "请输入正确的手机号码",
					ResultType.WRONG);
		}

	}
}
