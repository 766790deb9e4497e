/*
 * Opens or closes the query history dialog on tap, delegating to the dialog's own toggle.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	final IntegrationQuery query;

	ToggleClickListener(IntegrationQuery query) {
		this.query = query;
	}

	@Override
	public void onClick(View v) {
		query.historyDialog.toggle();
	}
}
