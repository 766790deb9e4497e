/*
 * Finishes the PensionPSDChange activity on click, without sending any request or setting a
 * result.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class FinishPsdChangeListener implements View.OnClickListener {
	final PensionPSDChange activity;

	FinishPsdChangeListener(PensionPSDChange activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
			activity.finish();
	}
}
