/*
 * Click handler that closes AnnuityEStep2_2_1 by calling finish() on it, with no condition checked
 * first.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AnnuityStep2CloseListener implements View.OnClickListener {

	final AnnuityEStep2_2_1 step2_2_1;

	AnnuityStep2CloseListener(AnnuityEStep2_2_1 step2_2_1) {
		this.step2_2_1 = step2_2_1;
	}
	
	@Override
	public void onClick(View v) {
		this.step2_2_1.finish();
	}

}
