/*
 * Returns to the launcher tab host, clearing the activities above it, and passes index 2 so the
 * host can open that tab.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class OpenHomeTabListener implements View.OnClickListener {
	final AccidentGetPwd1 activity;

	OpenHomeTabListener(AccidentGetPwd1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LauncherTabHostActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("index", 2);
		activity.startActivity(intent);
	}
}
