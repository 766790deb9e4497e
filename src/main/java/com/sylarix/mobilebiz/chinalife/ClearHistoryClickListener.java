/*
 * Clears the saved traffic query history on a worker thread via ClearHistoryRunnable and closes
 * the history dialog at once, without waiting for the deletes.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {

		final Traffic activity;
		
		ClearHistoryClickListener(Traffic activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			new Thread(new ClearHistoryRunnable(this)).start();
			activity.historyDialog.dismissChoice();
		}
	}
