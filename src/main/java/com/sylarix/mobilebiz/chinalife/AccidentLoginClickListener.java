/*
 * Opens AccidentLogin from ChinaLifeActivity for a result under request code 1002; sibling
 * listeners make the same launch with request codes 100, 101 and R.id.name.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AccidentLoginClickListener implements View.OnClickListener {

	final ChinaLifeActivity activity;

	AccidentLoginClickListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent(activity, AccidentLogin.class);
		intent.putExtra("leftButton", "leftButton");
		activity.startActivityForResult(intent, 1002);
	}
}
