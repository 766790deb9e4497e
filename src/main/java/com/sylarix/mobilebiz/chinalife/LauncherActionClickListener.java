/*
 * Forwards a tap to the launcher's performAction, keeping the behaviour in the launcher activity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class LauncherActionClickListener implements View.OnClickListener {
	final Launcher launcher;

	LauncherActionClickListener(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onClick(View v) {
		launcher.performAction();
	}
}
