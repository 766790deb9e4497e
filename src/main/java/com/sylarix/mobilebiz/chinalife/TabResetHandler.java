/*
 * Switches the launcher tab host to its first tab whenever any message arrives, ignoring the
 * message content.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.os.Message;

class TabResetHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		LauncherTabHostActivity.switchTab(0);
	}
}
