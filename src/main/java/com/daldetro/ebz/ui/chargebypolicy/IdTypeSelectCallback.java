/*
 * Turns an id-type label chosen in step two into the code stored in userId, and shows the label in
 * idTypeEdit.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class IdTypeSelectCallback implements StringSelectCallback {
	final PolicyChargeStepTwoActivity activity;

	IdTypeSelectCallback(PolicyChargeStepTwoActivity activity) {
		this.activity = activity;
	}

	public void onStringSelected(String idType) {
		// Each label maps to one code; a label matching none of them leaves userId at its previous
		// value.
		if (idType.equals("居民身份证"))
			this.activity.userId = "01";
		if (idType.equals("军人证"))
			this.activity.userId = "04";
		if (idType.equals("护照"))
			this.activity.userId = "02";
		if (idType.equals("在华居住证"))
			this.activity.userId = "14";
		if (idType.equals("其他"))
			this.activity.userId = "99";
		this.activity.idTypeEdit.setText(idType);
	}
}
