/*
 * Forwards a click to ChinaLifeActivity.handleAction, whichever view was clicked.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	final ChinaLifeActivity activity;

	ActionClickListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.handleAction();
	}
}
