/*
 * Forwards any click to ChinaLifeActivity.openSectionTwo, whichever view fired it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class SectionTwoClickListener implements View.OnClickListener {

	final ChinaLifeActivity activity;

	SectionTwoClickListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.openSectionTwo();
	}
}
