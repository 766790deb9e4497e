/*
 * Handles the reply to the device-binding request. Success finishes the device-change screen. A
 * null reply or a failure shows an error toast and leaves the screen open for another attempt.
 */
package com.daldetro.ebz.ui.mianlogin;

import com.daldetro.ebz.R;
import com.daldetro.ebz.asynctask.BindDeviceCallback;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.util.AppLog;

class ModifyDeviceIdFinishCallback implements BindDeviceCallback {

	final ModifyDeviceIdMobileCodeActivity activity;

	ModifyDeviceIdFinishCallback(ModifyDeviceIdMobileCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult result) {
		// An exception thrown anywhere in this handling, including one from getErrorMessage, is
		// logged under the ebz tag. It is then shown as a connection failure instead of
		// propagating.
		try {
			if (result == null) {
				ToastUtils.show(activity, R.string.error_connection_failed, ResultType.WRONG);
			} else if (result.isSuccess()) {
				activity.finish();
			} else {
				ToastUtils.show(activity, result.getErrorMessage(), ResultType.WRONG);
			}
		} catch (Exception e) {
			AppLog.errorWithThrowable("ebz", "ModifyDeviceidTask error", e);
			ToastUtils.show(activity, R.string.error_connection_failed, ResultType.WRONG);
		}
	}

}
