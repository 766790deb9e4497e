/*
 * Finishes a binding whose step two ran with empty mobile slots. A null result shows the network
 * error tip, and a failure shows the server message. On success it shows a success message and
 * calls ActivityNavigator with the binding and verification activity classes. It then finishes the
 * binding activity and sends message 0 to PolicyActivity's static handler.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.policy.task.StepTwoCallback;
import com.daldetro.ebz.ui.policy.binding.TestCodePolicyActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class NewMobileBindingCallback implements StepTwoCallback {
	
	final BindingQueryCallback parent;
	
	NewMobileBindingCallback(BindingQueryCallback parent) {

		this.parent = parent;
	}
	
	@Override
	public void onResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(parent.parent.activity, R.string.tip_network_error,
					ResultType.WRONG);
		} else if (result.isSuccess()) {
			ToastUtils.show(parent.parent.activity, "您绑定保单成功", ResultType.RIGHT);
			ActivityNavigator.navigateTo(parent.parent.activity, PolicyBindingActivity.class, TestCodePolicyActivity.class);
			parent.parent.activity.finish();
			// The handler is read statically, so PolicyActivity must have set it before this runs.
			PolicyActivity.handler.sendEmptyMessage(0);
		} else {
			ToastUtils.show(parent.parent.activity, result.getErrorMessage(),
					ResultType.WRONG);
		}
	}
}
