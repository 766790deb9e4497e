/*
 * Collects the user info form and sends it to ModifyUserInfoTask once the activity's validation
 * passes.
 */
package com.daldetro.ebz.ui.usersettings;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.request.ModifyUserInfoTask;

/**
 *
 * 类说明：修改用户信息按钮点击事件，发送一个小requset保存用户信息
 */
class SaveInfoClick implements OnClickListener {

	final UserInfoActivity activity;

	SaveInfoClick(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {

			// Each of username, phone and email that equals the stored value is set to empty, so
			// only changed contact fields carry data. These assignments write the activity's own
			// fields.
			if (activity.username.equals(activity.userInfo.getUserName())) {
				activity.username = "";
			}

			if (activity.phone.equals(activity.userInfo.getMobile())) {
				activity.phone = "";
			}

			if (activity.email.equals(activity.userInfo.getEmail())) {
				activity.email = "";
			}
			// A non-empty ID type label is replaced by its dictionary code before sending.
			if (!TextUtils.isEmpty(activity.idType)) {
				activity.idType = CodeDictionary.getCode(
						DictType.JTIDTYPE, activity.idType);
			}

			// An ID number ending in four asterisks is the masked display form, so the full
			// idNumber is sent instead.
			if (activity.idNumberText.endsWith("****")) {
				activity.idNumberText = activity.idNumber;
			}

			// The task receives these eleven values in exactly this order.
			String[] params = new String[] { activity.username,
					activity.phone, activity.email, activity.phoneCode,
					activity.emailCode, activity.contactChanged,
					activity.name, activity.gender, activity.idType,
					activity.idNumberText, activity.birthday };
			new ModifyUserInfoTask(activity).execute(params);
		}
	}
}
