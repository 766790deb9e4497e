package com.daldetro.ebz.ui.usersettings;

import android.content.Intent;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.request.CustomerPwdCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 *
 * 类说明：检查服务密码的处理类
 */
class PwdCheckCallback implements CustomerPwdCallback {

	final PwdResetClick parent;

	PwdCheckCallback(PwdResetClick parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(ApiResult result) {

		// This assumes result is not null, because it is read below without a check. A failed
		// check shows its message, and the password screen does not open.
		if (!result.isSuccess()) {
			ToastUtils.show(parent.activity, result.getErrorMessage(), ResultType.WRONG);
			return;
		}
		Intent intent = new Intent(parent.activity,
				ValidateHasCustomerPwdActivity.class);
		// The server's "hasCustPwd" value is passed on unchanged, and it is null if the key is
		// missing.
		intent.putExtra("hasCustPwd", (String) result.getExtra("hasCustPwd"));
		parent.activity.startActivity(intent);
	}
}
