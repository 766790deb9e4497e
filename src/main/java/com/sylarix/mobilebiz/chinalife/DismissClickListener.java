/*
 * Close button handler; dismissing goes through the popup's dismiss, which also restores the
 * activity window alpha.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final InsuranceApplyPopup popup;

	DismissClickListener(InsuranceApplyPopup insuranceApplyPopup) {
		popup = insuranceApplyPopup;
	}

	public void onClick(View v) {
		popup.closePopup();
	}
}
