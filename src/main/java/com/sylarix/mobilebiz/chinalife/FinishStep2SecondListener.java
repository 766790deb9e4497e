/*
 * Finishes PensionOpenAccountStep2 on click, the same single action as FinishStep2Listener, with
 * no result set first.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class FinishStep2SecondListener implements View.OnClickListener {
	final PensionOpenAccountStep2 activity;

	FinishStep2SecondListener(PensionOpenAccountStep2 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
			activity.finish();
	}
}
