/*
 * Runs after authentication succeeds. It clears a cached update time and closes the
 * authentication, user info and settings screens. It then opens the policy screen and closes
 * itself.
 */
package com.daldetro.ebz.ui.usersettings;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.util.ActivityNavigator;

class PolicyJumpClick implements OnClickListener {
	final TestCodeIdentityActivity activity;

	PolicyJumpClick(TestCodeIdentityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The update time stored under cachedValue is reset to 0 before PolicyActivity is started.
		AppContext.setUpdateTime(activity.cachedValue, 0L);
		ActivityNavigator
				.finishActivities(activity,
						com.daldetro.ebz.ui.usersettings.IdentityAuthenticationActivity.class,
						UserInfoActivity.class, UserSettingsActivity.class);
		Intent intent = new Intent(activity,
				com.daldetro.ebz.ui.policy.PolicyActivity.class);
		intent.putExtra("nologin", "认证成功刷新");
		activity.startActivity(intent);
		activity.finish();
	}
}
