/*
 * Continues the identity query once the details have been checked, by requesting an SMS code for
 * the activity's mobile number.
 */
package com.daldetro.ebz.ui.usersettings;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.request.FiveElementsCallback;
import com.daldetro.ebz.request.MobileCodeTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 *
 * 类说明：处理提交信息后的响应情况
 */
class QueryResultCallback implements FiveElementsCallback {

	final QueryClickListener parent;

	QueryResultCallback(QueryClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(ApiResult result) {
		// A null result does nothing at all, with no toast. A failure shows the server's message.
		if (result != null) {
			if (result.isSuccess()) {
				// Here sex and idType are sent as held, not as the dictionary codes that
				// QueryClickListener sent for the same fields.
				new MobileCodeTask(parent.activity).execute(
						parent.activity.mobile, parent.activity.birthDate,
						parent.activity.sex, parent.activity.idNumber,
						parent.activity.idType, parent.activity.userName);
			} else {
				ToastUtils.show(parent.activity, result.getErrorMessage(),
						ResultType.WRONG);
			}
		}
	}
}
