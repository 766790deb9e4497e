/*
 * Click handler that asks AnnuityPStep1_2 to move on to step 2 with the plan number that screen
 * already holds in indPlanProveNo.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AnnuityPStep12ClickListener implements View.OnClickListener {

	final AnnuityPStep1_2 step1_2;

	AnnuityPStep12ClickListener(AnnuityPStep1_2 step1_2) {
		this.step1_2 = step1_2;
	}

	@Override
	public void onClick(View v) {
		this.step1_2.goToStep2(this.step1_2.indPlanProveNo);
	}

}
