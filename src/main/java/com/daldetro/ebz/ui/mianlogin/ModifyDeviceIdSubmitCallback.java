/*
 * Handles the reply to the device-binding verification request. Success calls the activity's
 * requestSmsCode.
 */
package com.daldetro.ebz.ui.mianlogin;

import com.daldetro.ebz.R;
import com.daldetro.ebz.asynctask.DeviceBindCallback;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class ModifyDeviceIdSubmitCallback implements DeviceBindCallback {

	final ModifyDeviceIdSubmitClickListener owner;

	ModifyDeviceIdSubmitCallback(ModifyDeviceIdSubmitClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(ApiResult result) {
		try {
			// Null replies, failed replies and any exception raised while handling the reply each
			// end in an error toast; nothing else changes.
			if (result == null) {
				ToastUtils.show(owner.activity, R.string.error_connection_failed, ResultType.WRONG);
			} else if (result.isSuccess()) {
				// The next step starts only from this branch, so requestSmsCode never runs unless
				// verification succeeded.
				owner.activity.requestSmsCode();
			} else {
				ToastUtils.show(owner.activity, result.getErrorMessage(), ResultType.WRONG);
			}
		} catch (Exception e) {
			ToastUtils.show(owner.activity, R.string.error_connection_failed, ResultType.WRONG);
		}
	}

}
