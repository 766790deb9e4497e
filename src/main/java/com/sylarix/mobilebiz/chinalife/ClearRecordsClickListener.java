/*
 * Clears saved query history on a background thread so the database deletes run off the UI thread,
 * and closes the history dialog at once without waiting for them.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class ClearRecordsClickListener implements View.OnClickListener {
	final IntegrationQuery query;

	ClearRecordsClickListener(IntegrationQuery query) {
		this.query = query;
	}

	@Override
	public void onClick(View v) {
		new Thread(new ClearRecordsTask(this)).start();
		query.historyDialog.toggle();
	}
}
