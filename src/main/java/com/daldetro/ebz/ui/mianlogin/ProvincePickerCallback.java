package com.daldetro.ebz.ui.mianlogin;

import com.daldetro.ebz.common.app.CodeItem;
import com.daldetro.ebz.ui.dialog.ItemSelectCallback;

/**
 * Writes the name of the picked item into the district field.
 */
class ProvincePickerCallback implements ItemSelectCallback {
	final ProvincePickerOpenListener owner;

	ProvincePickerCallback(ProvincePickerOpenListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(Object selected) {
		CodeItem item = (CodeItem) selected;
		// Only the name is stored and nothing further is filtered, since this is the last level.
		this.owner.activity.districtInput.setText(item.name);
	}
}
