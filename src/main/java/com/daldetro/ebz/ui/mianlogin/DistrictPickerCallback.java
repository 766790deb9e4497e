/*
 * Handles a pick from the city list: shows its name, builds the district list for its id from
 * type3Items and opens the district field.
 */
package com.daldetro.ebz.ui.mianlogin;

import com.daldetro.ebz.common.app.CodeItem;
import com.daldetro.ebz.ui.dialog.ItemSelectCallback;

class DistrictPickerCallback implements ItemSelectCallback {
	final DistrictPickerOpenListener owner;

	DistrictPickerCallback(DistrictPickerOpenListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(Object selected) {
		CodeItem item = (CodeItem) selected;
		this.owner.activity.cityInput.setText(item.name);
		// spareList2 is the list ProvincePickerOpenListener shows for districts.
		this.owner.activity.spareList2 = this.owner.activity.addAreaData(
				item.id, this.owner.activity.type3Items);
		// Chains straight into the district field's click handling.
		this.owner.activity.districtInput.performClick();
	}
}
