/*
 * Opens the district list over spareList2 once province and city are both filled. Otherwise it
 * redirects the click to the first empty field, province before city.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.R;

class ProvincePickerOpenListener implements View.OnClickListener {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	ProvincePickerOpenListener(MianPolicyMtnHldCustInfoStepOneActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// For example, with a province filled but no city, the city field's click runs instead.
		if(this.activity.provinceInput.getText().toString().equals(""))
		{
			this.activity.provinceInput.performClick();
		}
		else if (this.activity.cityInput.getText().toString().equals(""))
		{
			this.activity.cityInput.performClick();
		}
		else
		{
			// ProvincePickerCallback writes the picked name into the district field.
			new ListPickerDialog(this.activity, v, R.string.address_district, this.activity.spareList2, new ProvincePickerCallback(this) ).show();
		}
	}
}
