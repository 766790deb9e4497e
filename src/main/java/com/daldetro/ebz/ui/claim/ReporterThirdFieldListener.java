/*
 * Writes a string chosen in a selection dialog into channelText on the ClaimReporterInfoActivity
 * given at construction.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class ReporterThirdFieldListener implements StringSelectCallback{
	final ClaimReporterInfoActivity activity;
	ReporterThirdFieldListener(ClaimReporterInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void onStringSelected(String selected) {
		activity.channelText.setText(selected);
	}
}
