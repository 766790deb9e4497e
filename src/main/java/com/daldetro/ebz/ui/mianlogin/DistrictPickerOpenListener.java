/*
 * Opens the city list over spareList1, but sends the user to the province field first when it is
 * empty.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.R;

class DistrictPickerOpenListener implements View.OnClickListener {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	DistrictPickerOpenListener(MianPolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// spareList1 is filled by CityPickerCallback only after a province is picked. With an
		// empty province, the click is redirected to the province field.
		if (this.activity.provinceInput.getText().toString().equals(""))
			this.activity.provinceInput.performClick();
		else
			new ListPickerDialog(this.activity, v, R.string.address_city, this.activity.spareList1,
					new DistrictPickerCallback(this)).show();
	}
}
