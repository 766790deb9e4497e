/*
 * Handles a pick from the province list: shows its name, builds the city list for its id and moves
 * the user on to the city field.
 */
package com.daldetro.ebz.ui.mianlogin;

import com.daldetro.ebz.common.app.CodeItem;
import com.daldetro.ebz.ui.dialog.ItemSelectCallback;

class CityPickerCallback implements ItemSelectCallback {
	final CityPickerOpenListener owner;

	CityPickerCallback(CityPickerOpenListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(Object selected) {
		CodeItem item = (CodeItem) selected;
		this.owner.activity.provinceInput.setText(item.name);
		// spareList1 is the list DistrictPickerOpenListener shows, so the city choices follow the
		// picked province.
		this.owner.activity.spareList1 = this.owner.activity.addAreaData(
				item.id, this.owner.activity.type2Items);
		// Runs cityInput's click listener, so the next picker opens without another tap.
		this.owner.activity.cityInput.performClick();
	}
}
