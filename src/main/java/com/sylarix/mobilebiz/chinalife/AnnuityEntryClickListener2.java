/*
 * Routes the annuity entry tap. With no logged-in policy holder it opens AnnuityEStep1 directly.
 * Otherwise it asks for confirmation: confirming continues as the logged-in user, and cancelling
 * starts the new-user path.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobile.util.DialogUtils;

class AnnuityEntryClickListener2 implements View.OnClickListener {
	final Launcher launcher;

	AnnuityEntryClickListener2(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onClick(View v) {
		CustomApplication app = (CustomApplication) launcher.getApplication();
		if (app.getPolicyInfo() == null) { // 未登录
			Intent intent = new Intent(launcher, AnnuityEStep1.class);
			launcher.startActivity(intent);
		} else {
			DialogUtils
					.showConfirmCancel(
							launcher,
							"个人用户已登录，是否直接进入?",
							new AnnuityLoggedInClickListener2(
									this),
							new AnnuityNewClickListener2(this));
		}
	}
}
