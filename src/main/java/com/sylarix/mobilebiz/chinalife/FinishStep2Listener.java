/*
 * Finishes the PensionOpenAccountStep2 activity when its view is clicked, setting no result
 * beforehand.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class FinishStep2Listener implements View.OnClickListener {
	final PensionOpenAccountStep2 activity;

	FinishStep2Listener(PensionOpenAccountStep2 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
			activity.finish();
	}
}
