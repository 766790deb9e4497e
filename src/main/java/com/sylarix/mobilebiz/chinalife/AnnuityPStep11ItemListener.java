/*
 * List-row handler for AnnuityPStep1_1 that reads the plan number from the tapped row and opens
 * AnnuityPStep2, passing that number as the IndPlanProveNo extra.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AnnuityPStep11ItemListener implements AdapterView.OnItemClickListener {

	final AnnuityPStep1_1 step1_1;

	AnnuityPStep11ItemListener(AnnuityPStep1_1 step1_1) {
		this.step1_1 = step1_1;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Column 0 of the adapter row at the tapped position is taken as the plan number.
		final String planNo = this.step1_1.adapter.getCell(position, 0);
		final Intent intent = new Intent(this.step1_1, AnnuityPStep2.class);
		intent.putExtra("IndPlanProveNo",planNo);
		this.step1_1.startActivity(intent);
	}

}
