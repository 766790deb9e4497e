package com.daldetro.ebz.ui.mianlogin;

import com.daldetro.ebz.R;
import com.daldetro.ebz.asynctask.PolicyContactInfoTask;
import com.daldetro.ebz.asynctask.SmsValidateCallback;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * Handles the SMS code validation reply. On success it starts PolicyContactInfoTask with the
 * activity's policyNo and branchNo, which PolicyQueryCallback filled after the SMS fetch. Null and
 * failed replies show an error toast and start nothing.
 */
class VerifyCodeCallback implements SmsValidateCallback {
	
	final VerifyCodeClickListener owner;
	VerifyCodeCallback(VerifyCodeClickListener owner){
		this.owner=owner;
	}
	@Override
	public void onResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(owner.activity, R.string.error_connection_failed, ResultType.WRONG);
		} else {
			if (result.isSuccess()) {
				new PolicyContactInfoTask(owner.activity).execute(new String[] { owner.activity.policyNo, owner.activity.branchNo });
			} else {
				ToastUtils.show(owner.activity, result.getErrorMessage(), ResultType.WRONG);
			}
		}
	}

}
