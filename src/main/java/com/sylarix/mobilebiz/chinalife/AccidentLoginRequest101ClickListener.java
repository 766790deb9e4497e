/*
 * Opens AccidentLogin from ChinaLifeActivity for a result, passing the same leftButton extra as
 * the other AccidentLogin launchers.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AccidentLoginRequest101ClickListener implements
		View.OnClickListener {

	final ChinaLifeActivity activity;

	AccidentLoginRequest101ClickListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent(activity, AccidentLogin.class);
		intent.putExtra("leftButton", "leftButton");
		// Request code 101 lets the activity's result handling tell this return apart from the 100
		// and 1002 launches, which use the same extra.
		activity.startActivityForResult(intent, 101);
	}
}
