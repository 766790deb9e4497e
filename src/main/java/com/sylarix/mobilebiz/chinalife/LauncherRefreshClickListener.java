/*
 * Forwards a tap to the launcher's refresh method, which does the actual reloading.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class LauncherRefreshClickListener implements View.OnClickListener {
	final Launcher launcher;

	LauncherRefreshClickListener(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onClick(View v) {
		launcher.refresh();
	}
}
