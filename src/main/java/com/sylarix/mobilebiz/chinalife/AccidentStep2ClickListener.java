/*
 * On any click, opens the first level of the destination list with an empty parent key through
 * showDestinationList(1, "", 1).
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AccidentStep2ClickListener implements View.OnClickListener {

	final AccidentStep2 activity;

	AccidentStep2ClickListener(AccidentStep2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDestinationList(1, "", 1);
	}
}
