/*
 * Forwards any click to ChinaLifeActivity.openSectionOne, whichever view fired it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class SectionOneClickListener implements View.OnClickListener {

	final ChinaLifeActivity activity;

	SectionOneClickListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.openSectionOne();
	}
}
