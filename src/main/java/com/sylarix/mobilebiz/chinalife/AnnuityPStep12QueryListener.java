/*
 * Click handler that sends an annuitySingle / personalPlanNumBanded table request from
 * AnnuityPStep1_2, passing the screen's current plan number and customer id as key-value pairs.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AnnuityPStep12QueryListener implements View.OnClickListener {

	final AnnuityPStep1_2 step1_2;

	AnnuityPStep12QueryListener(AnnuityPStep1_2 step1_2) {
		this.step1_2 = step1_2;
	}

	@Override
	public void onClick(View v) {
		this.step1_2.runTableRequest(1, "annuitySingle", "personalPlanNumBanded",
				new String[][] {{"IndPlanProveNo", this.step1_2.indPlanProveNo}, {"CustomerID", this.step1_2.customerId} });
	}

}
