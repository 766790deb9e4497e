/*
 * Opens AccidentLogin for a result under request code 100, carrying the same leftButton extra as
 * the 101 and 1002 variants.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AccidentLoginRequestClickListener implements View.OnClickListener {

	final ChinaLifeActivity activity;

	AccidentLoginRequestClickListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent(activity, AccidentLogin.class);
		intent.putExtra("leftButton", "leftButton");
		// Only the request code differs between these listeners, so it alone identifies which one
		// started the login.
		activity.startActivityForResult(intent, 100);
	}
}
