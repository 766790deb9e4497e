/*
 * Puts the certificate type chosen in the list picker that StepTwoCertTypeClickListener opens into
 * the activity's idTypeText.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class StepTwoCertTypeCallback implements StringSelectCallback {

	final StepTwoCertTypeClickListener parent;
	
	StepTwoCertTypeCallback(StepTwoCertTypeClickListener parent) {

		this.parent = parent;
	}
	
	@Override
	public void onStringSelected(String text) {
		parent.activity.idTypeText.setText(text);
	}

}
