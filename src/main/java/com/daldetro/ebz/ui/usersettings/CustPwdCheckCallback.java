/*
 * Receives the result of the check for whether a service password is set, for
 * TestCodeIdentityActivity. A null result shows a network error and closes the activity. A
 * successful result stores the hasCustPwd extra, and a failed one shows the server's message while
 * the activity stays open.
 */
package com.daldetro.ebz.ui.usersettings;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.request.CustomerPwdCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 *
 * 类说明：检查是否设置过服务密码的处理类
 */
class CustPwdCheckCallback implements CustomerPwdCallback {

	final TestCodeIdentityActivity activity;

	CustPwdCheckCallback(TestCodeIdentityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult result) {

		if (result == null) {
			ToastUtils.show(activity, R.string.notice_network_error,
					ResultType.WRONG);
			activity.finish();
		} else {
			if (result.isSuccess()) {
				// JumpToCustPwdClick later passes this stored value on to the password screen.
				activity.hasServicePassword = (String) result.getExtra(
						"hasCustPwd");
			} else {
				ToastUtils.show(activity, result.getErrorMessage(),
						ResultType.WRONG);
			}
		}
	}
}
