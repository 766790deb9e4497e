/*
 * Moves from the code-check screen to the service password screen. It closes the authentication
 * screen first, then the current one.
 */
package com.daldetro.ebz.ui.usersettings;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.daldetro.ebz.common.util.ActivityNavigator;

class JumpToCustPwdClick implements OnClickListener {
	final TestCodeIdentityActivity activity;

	JumpToCustPwdClick(TestCodeIdentityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		ActivityNavigator.finishActivities(
				activity,
				com.daldetro.ebz.ui.usersettings.IdentityAuthenticationActivity.class);
		Intent intent = new Intent(activity,
				com.daldetro.ebz.ui.usersettings.ValidateHasCustomerPwdActivity.class);
		// Intentflag marks where the request comes from, and hasCustPwd passes on whatever
		// CustPwdCheckCallback stored in hasServicePassword.
		intent.putExtra("Intentflag", "XinAccount");
		intent.putExtra("hasCustPwd", activity.hasServicePassword);
		activity.startActivity(intent);
		activity.finish();

	}
}
