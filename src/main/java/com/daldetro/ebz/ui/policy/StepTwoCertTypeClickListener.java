/*
 * On click, opens a list picker over the id_types string array; the chosen entry comes back
 * through StepTwoCertTypeCallback into the id type text.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.R;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;

class StepTwoCertTypeClickListener implements View.OnClickListener {
	
	final PolicyAddStepTwoActivity activity;
	
	StepTwoCertTypeClickListener(PolicyAddStepTwoActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String title = "请选择证件类型";
		
		ListPickerDialog picker = new ListPickerDialog(
				activity, v, title, R.array.id_types, new StepTwoCertTypeCallback(this));
		picker.show();
	}
}
