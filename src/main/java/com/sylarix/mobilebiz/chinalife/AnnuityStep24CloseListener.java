/*
 * Close handler for AnnuityEStep2_4_1 that finishes the activity only when pageIndex is 1; on any
 * other page the tap does nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AnnuityStep24CloseListener implements View.OnClickListener {

	final AnnuityEStep2_4_1 step2_4_1;

	AnnuityStep24CloseListener(AnnuityEStep2_4_1 step2_4_1) {
		this.step2_4_1 = step2_4_1;
	}
	
	@Override
	public void onClick(View v) {
		if (this.step2_4_1.pageIndex == 1) {
			this.step2_4_1.finish();
		} 
	}

}
