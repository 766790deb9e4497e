/*
 * Closes the PensionPerfectData screen on click, returning to the activity beneath it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class FinishPerfectDataListener implements View.OnClickListener {
	final PensionPerfectData activity;

	FinishPerfectDataListener(PensionPerfectData activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
			activity.finish();
	}
}
