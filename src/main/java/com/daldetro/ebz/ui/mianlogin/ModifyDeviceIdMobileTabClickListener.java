/*
 * Switches the device-change screen to its SMS tab: it swaps the two tab backgrounds, shows the
 * SMS layout and hides the password layout.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.R;

class ModifyDeviceIdMobileTabClickListener implements View.OnClickListener {

	final ModifyDeviceIdMobileCodeActivity activity;

	ModifyDeviceIdMobileTabClickListener(ModifyDeviceIdMobileCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.titleText.setBackgroundResource(R.drawable.btn_down);
		activity.phoneHintText.setBackgroundResource(R.drawable.btn_up);
		activity.smsLayout.setVisibility(View.VISIBLE);
		activity.passwordLayout.setVisibility(View.GONE);
		// Clears the stored password when leaving the password tab. The password-tab listener does
		// the same for smsCodeValue.
		activity.passwordValue = "";
	}

}
