/*
 * Handles the SMS send reply for the owner listener's activity. The countdown starts before the
 * result is inspected and stops again on a null or failed result. Only a successful send leaves it
 * running and stores the send time under activity.sendTimeKey.
 */
package com.daldetro.ebz.ui.policy.binding;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.VerifyResultCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Date;

class BindSmsSendCallback implements VerifyResultCallback {
	private final TestCodeQueryListener owner;
	BindSmsSendCallback(TestCodeQueryListener owner){this.owner = owner;}
	@Override
	public void onResult(ApiResult result) {
		owner.activity.countdownButton.startCountdown();
		if(result == null){
			owner.activity.countdownButton.stopCountdown();
			ToastUtils.show(owner.activity,R.string.connection_exception, ResultType.RIGHT);
		} else if(result.isSuccess()){
			// The send time is stored as epoch milliseconds from new Date().getTime().
			AppContext.saveSendTime(owner.activity.sendTimeKey, new Date().getTime());
			ToastUtils.show(owner.activity,R.string.send_success, ResultType.RIGHT);
		}else{
			owner.activity.countdownButton.stopCountdown();
			ToastUtils.show(owner.activity, result.getErrorMessage(),ResultType.RIGHT);
		}
	}
}
