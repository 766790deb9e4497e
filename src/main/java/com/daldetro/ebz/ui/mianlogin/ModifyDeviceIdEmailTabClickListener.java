package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.R;

/**
 * Switches the device-change screen to its password tab: it swaps the two tab backgrounds, hides
 * the SMS layout and shows the password layout.
 */
class ModifyDeviceIdEmailTabClickListener implements View.OnClickListener {

	final ModifyDeviceIdMobileCodeActivity activity;

	ModifyDeviceIdEmailTabClickListener(ModifyDeviceIdMobileCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.titleText.setBackgroundResource(R.drawable.btn_up);
		activity.phoneHintText.setBackgroundResource(R.drawable.btn_down);
		activity.smsLayout.setVisibility(View.GONE);
		activity.passwordLayout.setVisibility(View.VISIBLE);
		// Clears the stored SMS code when leaving the SMS tab. The mobile-tab listener does the
		// same for passwordValue.
		activity.smsCodeValue = "";
	}

}
