/*
 * Submits identity details for verification once the mobile number passes the activity's check.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;
import android.view.View.OnClickListener;

import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.request.FiveElementsTask;

/**
 * 查询提交事件监听器
 *
 */
class QueryClickListener implements OnClickListener {
	final TestCodeIdentityActivity activity;

	QueryClickListener(TestCodeIdentityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateMobile()) {
			// Gender and ID type are converted to dictionary codes first. Name, ID number and
			// birth date are sent as held, and QueryResultCallback receives the reply.
			new FiveElementsTask(activity, new QueryResultCallback(this))
					.execute(activity.userName, CodeDictionary.getCode(
							DictType.JTGENDER, activity.sex), CodeDictionary
							.getCode(DictType.JTIDTYPE, activity.idType),
							activity.idNumber, activity.birthDate);
		}
	}
}
