/*
 * When validateVerification passes, runs DeviceBindVerifyTask and hands its reply to
 * ModifyDeviceIdSubmitCallback.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.asynctask.DeviceBindVerifyTask;

class ModifyDeviceIdSubmitClickListener implements View.OnClickListener {

	final ModifyDeviceIdMobileCodeActivity activity;

	ModifyDeviceIdSubmitClickListener(ModifyDeviceIdMobileCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateVerification()) {
			// The arguments are positional: first the SMS code, then the mobile.
			new DeviceBindVerifyTask(activity, new ModifyDeviceIdSubmitCallback(this))
					.execute(activity.smsCodeValue, activity.mobile);
		}
	}

}
