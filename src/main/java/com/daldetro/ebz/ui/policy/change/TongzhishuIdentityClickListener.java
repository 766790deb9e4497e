/*
 * Sends the user from the dividend notice screen to identity authentication. It passes "hongli"
 * under "Intentflag", as the history screen does.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.usersettings.IdentityAuthenticationActivity;

class TongzhishuIdentityClickListener implements View.OnClickListener {
	final PolicyHongliTongzhishuActivity activity;

	TongzhishuIdentityClickListener(
			PolicyHongliTongzhishuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 跳转到身份认证流程
		Intent it = new Intent(activity,IdentityAuthenticationActivity.class);
		it.putExtra("Intentflag", "hongli");
		activity.startActivity(it);
	}
}
