/*
 * Sends the user to login or to the personal area, depending on the policy captured at
 * construction. A null policy opens AccidentLogin with flag launcher; otherwise MyChinaLife opens.
 * The check uses that snapshot, not the application's current state.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

class LauncherLoginClickListener implements View.OnClickListener {
	final Launcher launcher;
	private final CustomerInfo policy;

	LauncherLoginClickListener(Launcher launcher, CustomerInfo policy) {
		this.launcher = launcher;
		this.policy = policy;
	}

	@Override
	public void onClick(View v) {
		if (policy == null) { // 未登录
			Intent intent = new Intent(launcher, AccidentLogin.class);
			intent.putExtra("flag", "launcher");
			launcher.startActivity(intent);

		} else {
			Intent intent = new Intent(launcher, MyChinaLife.class);
			launcher.startActivity(intent);
		}
	}
}
