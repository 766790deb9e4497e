/*
 * Sends the user from the dividend history screen to identity authentication. It passes the same
 * "Intentflag" value that the notice screen uses.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.usersettings.IdentityAuthenticationActivity;

class HistoryIdentityClickListener implements View.OnClickListener {
	final PolicyHongliHistoryActivity activity;

	HistoryIdentityClickListener(
			PolicyHongliHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 跳转到身份认证流程
		Intent it = new Intent(activity,
				IdentityAuthenticationActivity.class);
		it.putExtra("Intentflag", "hongli");
		activity.startActivity(it);
	}
}
