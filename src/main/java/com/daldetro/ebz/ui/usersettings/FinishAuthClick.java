/*
 * Ends the identity check flow on click. It has ActivityNavigator finish the identity
 * authentication screen and the account main screen, then closes the current code-check activity.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;
import android.view.View.OnClickListener;

import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.ui.xinaccount.XinAccountMainActivity;

class FinishAuthClick implements OnClickListener {
	final TestCodeIdentityActivity activity;

	FinishAuthClick(TestCodeIdentityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator
				.finishActivities(activity,
						com.daldetro.ebz.ui.usersettings.IdentityAuthenticationActivity.class,
						XinAccountMainActivity.class);
		activity.finish();
	}
}
