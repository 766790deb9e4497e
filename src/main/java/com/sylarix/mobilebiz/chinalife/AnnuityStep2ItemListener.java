/*
 * List-item handler bound to AnnuityEStep2_2_1; onItemClick has an empty body, so tapping a row
 * runs no code from this class.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;

class AnnuityStep2ItemListener implements AdapterView.OnItemClickListener {

	final AnnuityEStep2_2_1 step2_2_1;

	AnnuityStep2ItemListener(AnnuityEStep2_2_1 step2_2_1) {
		this.step2_2_1 = step2_2_1;
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

}
