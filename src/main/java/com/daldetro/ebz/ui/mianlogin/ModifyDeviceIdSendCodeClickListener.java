/*
 * Sends a device-binding SMS to the activity's mobile when validateMobile passes. The reply goes
 * through ModifyDeviceIdSendCodeCallback, and invalid input sends nothing.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.asynctask.SendDeviceBindSmsTask;

class ModifyDeviceIdSendCodeClickListener implements View.OnClickListener {

	final ModifyDeviceIdMobileCodeActivity activity;

	ModifyDeviceIdSendCodeClickListener(ModifyDeviceIdMobileCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateMobile()) {
			new SendDeviceBindSmsTask(activity, new ModifyDeviceIdSendCodeCallback(this))
					.execute(activity.mobile);
		} 
	}

}
