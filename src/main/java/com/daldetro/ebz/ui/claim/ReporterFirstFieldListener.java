/*
 * Writes a string picked in a selection dialog into relationText on the ClaimReporterInfoActivity
 * given at construction.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class ReporterFirstFieldListener implements StringSelectCallback
{
	final ClaimReporterInfoActivity activity;
	ReporterFirstFieldListener(ClaimReporterInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void onStringSelected(String selected) {
		activity.relationText.setText(selected);
	}
}
