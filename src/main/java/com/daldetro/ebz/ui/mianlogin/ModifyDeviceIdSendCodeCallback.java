/*
 * Passes the send-SMS reply to the activity's onModifyResult unchanged, null included. It reaches
 * the activity through the click listener that created it.
 */
package com.daldetro.ebz.ui.mianlogin;

import com.daldetro.ebz.asynctask.SendDeviceBindSmsCallback;
import com.daldetro.ebz.common.result.ApiResult;

class ModifyDeviceIdSendCodeCallback implements SendDeviceBindSmsCallback {

	final ModifyDeviceIdSendCodeClickListener owner;

	ModifyDeviceIdSendCodeCallback(ModifyDeviceIdSendCodeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(ApiResult result) {
		owner.activity.onModifyResult(result);
	}

}
