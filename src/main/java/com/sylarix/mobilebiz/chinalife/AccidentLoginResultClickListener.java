/*
 * Opens AccidentLogin for a result, using the resource id R.id.name as its request code instead of
 * a literal number.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AccidentLoginResultClickListener implements View.OnClickListener {

	final ChinaLifeActivity activity;

	AccidentLoginResultClickListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent(activity, AccidentLogin.class);
		intent.putExtra("leftButton", "leftButton");
		// The result comes back under this resource id value, which must stay distinct from the
		// other AccidentLogin request codes.
		activity.startActivityForResult(intent, R.id.name);
	}
}
