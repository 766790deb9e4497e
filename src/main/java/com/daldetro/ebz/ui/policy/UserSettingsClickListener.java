/*
 * Opens UserSettingsActivity from PolicyActivity on a tap, then applies the forward transition.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.ui.usersettings.UserSettingsActivity;

class UserSettingsClickListener implements View.OnClickListener {

	final PolicyActivity activity;

	UserSettingsClickListener(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UserSettingsActivity.class);
		activity.startActivity(intent);
		// Called right after startActivity so that the transition it sets applies to this launch.
		AnimationUtil.applyForwardTransition(activity);
	}

}
