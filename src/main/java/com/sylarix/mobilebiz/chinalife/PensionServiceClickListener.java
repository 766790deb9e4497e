/*
 * Opens PensionServiceList for a result under request code R.id.button3.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class PensionServiceClickListener implements View.OnClickListener {

	final ChinaLifeActivity activity;

	PensionServiceClickListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// editable is cleared on the activity's shared serviceState before the list is launched.
		activity.serviceState.editable = false;
		Intent intent = new Intent(activity, PensionServiceList.class);
		activity.startActivityForResult(intent, R.id.button3);
	}
}
