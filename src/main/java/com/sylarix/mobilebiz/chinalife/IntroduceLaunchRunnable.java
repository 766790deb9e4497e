/*
 * Delayed task that opens the launcher tab host from the handler's activity and then finishes that
 * activity so it leaves the back stack.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;

class IntroduceLaunchRunnable implements Runnable {
	final IntroduceSplashHandler handler;

	IntroduceLaunchRunnable(IntroduceSplashHandler introduceSplashHandler) {
		handler = introduceSplashHandler;
	}

	public void run() {
		handler.activity.startActivity(new Intent(handler.activity,
				LauncherTabHostActivity.class));
		handler.activity.finish();
	}
}
