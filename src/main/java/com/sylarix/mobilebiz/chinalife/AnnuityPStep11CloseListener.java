/*
 * Click handler that ends the AnnuityPStep1_1 activity with finish(), uncovering whatever screen
 * lies beneath it on the back stack.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AnnuityPStep11CloseListener implements View.OnClickListener {

	final AnnuityPStep1_1 step1_1;

	AnnuityPStep11CloseListener(AnnuityPStep1_1 step1_1) {
		this.step1_1 = step1_1;
	}

	@Override
	public void onClick(View v) {
		this.step1_1.finish();
	}

}
