/*
 * Opens the first-level chooser for the confirmation's ComList data. It reuses a table cached on
 * the CustomApplication under "ComList" when one is present; otherwise it asks the confirmation to
 * load level 1 with an empty parent code.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Activity;
import android.view.View;

import com.sylarix.mobilebiz.chinalife.CustomApplication;

class ComListClickListener implements View.OnClickListener {
	final InsuranceConfirmation confirmation;

	ComListClickListener(InsuranceConfirmation confirmation) {
		this.confirmation = confirmation;
	}

	@Override
	public void onClick(View v) {
		CustomApplication app = (CustomApplication) ((Activity) confirmation.context)
				.getApplication();
		if (app.hasExtra("ComList")) {
			String[][] items = (String[][]) app.getExtra("ComList");
			confirmation.showSelectDialog(1, items);
		} else {
			confirmation.loadOccupationByCode(1, "", 0);
		}
	}
}
