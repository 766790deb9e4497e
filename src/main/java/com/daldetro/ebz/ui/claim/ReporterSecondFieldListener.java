/*
 * Writes text chosen through an OnTextSelectedListener into birthdayText on the
 * ClaimReporterInfoActivity given at construction.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class ReporterSecondFieldListener implements OnTextSelectedListener{
	final ClaimReporterInfoActivity activity;
	ReporterSecondFieldListener(ClaimReporterInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void select(String text) {
		activity.birthdayText.setText(text);
	}
}
