/*
 * Routes like the login button but checks the application's policy at tap time, so a login made
 * after this listener was created is seen. No policy opens AccidentLogin with flag launcher;
 * otherwise MyChinaLife opens.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class LauncherMyAccountClickListener implements View.OnClickListener {
	final Launcher launcher;

	LauncherMyAccountClickListener(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onClick(View v) {
		CustomApplication app = (CustomApplication) launcher.getApplication();
		if (app.getPolicyInfo() == null) { // 未登录
			Intent intent = new Intent(launcher, AccidentLogin.class);
			intent.putExtra("flag", "launcher");
			launcher.startActivity(intent);

		} else {
			Intent intent = new Intent(launcher, MyChinaLife.class);
			launcher.startActivity(intent);
		}
	}
}
