/*
 * Applies the AddBindingStepTwoTask result for TestCodePolicyActivity. On success it stops the
 * countdown, sends message 0 to PolicyActivity.handler, sets result code 0 with a one-element
 * ArrayList of polNo, notifies the refresh handler, and finishes. A null result shows a connection
 * error, and a failure shows the server message.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.content.Intent;
import android.os.Message;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.StepTwoCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.PolicyActivity;

import java.util.ArrayList;

class BindSubmitCallback implements StepTwoCallback {
	private final BindSubmitClickListener owner;
	BindSubmitCallback(BindSubmitClickListener owner){this.owner = owner;}
	@Override
	public void onResult(ApiResult result) {
		if(result == null){
			ToastUtils.show(owner.activity,R.string.connection_exception, ResultType.WRONG);
		}else if(result.isSuccess()){
			owner.activity.countdownButton.stopCountdown();
			PolicyActivity.handler.sendEmptyMessage(0);
			Intent intent = new Intent();
			ArrayList<String> polNoList = new ArrayList<String>();
			polNoList.add(owner.activity.polNo);
			intent.putExtra("polNo", polNoList);
			owner.activity.setResult(0,intent);
            //如果绑定成功后，通知我的保单界面刷新数据
            if(PolicyTabDelActivity.refreshHandler != null){
             Message msg = new Message();
             msg.obj = polNoList;
             PolicyTabDelActivity.refreshHandler.sendMessage(msg);
             }
			owner.activity.finish();
		}else{
			ToastUtils.show(owner.activity, result.getErrorMessage(),ResultType.WRONG);
		}
	}
	
}
