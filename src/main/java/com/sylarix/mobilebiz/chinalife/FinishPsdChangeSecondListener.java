/*
 * Finishes PensionPSDChange on click, behaving identically to FinishPsdChangeListener, so the two
 * are interchangeable.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class FinishPsdChangeSecondListener implements View.OnClickListener {
	final PensionPSDChange activity;

	FinishPsdChangeSecondListener(PensionPSDChange activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
			activity.finish();
	}
}
