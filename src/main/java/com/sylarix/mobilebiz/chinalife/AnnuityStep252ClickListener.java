/*
 * Back handler for AnnuityEStep2_5_2 that finishes the activity on page 1 and otherwise steps
 * pageIndex down by one, for example from 3 to 2.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AnnuityStep252ClickListener implements View.OnClickListener {

	final AnnuityEStep2_5_2 step2_5_2;

	AnnuityStep252ClickListener(AnnuityEStep2_5_2 step2_5_2) {
		this.step2_5_2 = step2_5_2;
	}
	
	@Override
	public void onClick(View v) {
		if (this.step2_5_2.pageIndex == 1) {
			this.step2_5_2.finish();
		} else {
			this.step2_5_2.pageIndex--;
		}
	}

}
