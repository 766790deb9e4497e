/*
 * Reacts to the claim process result on ClaimResultActiivty by closing the screen, showing an
 * error, or going on to the payment query.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.R;

import com.daldetro.ebz.claim.model.CaseInfoHolder;
import com.daldetro.ebz.claim.task.ClaimProcListener;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class ClaimResultListener implements ClaimProcListener{
	final ClaimResultActiivty activity;
	ClaimResultListener(ClaimResultActiivty activity){
		this.activity = activity;
	}
	@Override
	public void onResult(ApiResult result) {
		// A null result is treated as the server being unreachable, so the listener shows a toast
		// and then finishes the activity.
		if(result == null){
			ToastUtils.show(activity, 
					R.string.message_server_down, 
					ResultType.WRONG);
			activity.finish();
		}else{
			if(result.isSuccess()){
				// Only an insured name of exactly "E" leads on to queryPayment. Any other value
				// shows a toast and finishes.
				if(CaseInfoHolder.getInsuredName().equals("E")){
					activity.queryPayment();
				}else{
					ToastUtils.show(activity, "未结案", ResultType.WRONG);
					activity.finish();
				}
			}
			else {
				// On an unsuccessful result the activity stays open and only the result's error
				// message is shown.
				ToastUtils.show(activity, result.getErrorMessage(), ResultType.WRONG);
			}
		}
	}
}
