/*
 * Click handler that starts AnnuityPStep1_2 from AnnuityPStep1_1 with a bare intent, so no extras
 * are passed to the next screen.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AnnuityPStep11OpenListener implements View.OnClickListener {

	final AnnuityPStep1_1 step1_1;

	AnnuityPStep11OpenListener(AnnuityPStep1_1 step1_1) {
		this.step1_1 = step1_1;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(this.step1_1, AnnuityPStep1_2.class);
		this.step1_1.startActivity(intent);
	}

}
