/*
 * Submits the upload by starting a new ClaimUploadTypeTask on each click, passing one empty string
 * as its only argument.
 */
package com.daldetro.ebz.ui.claim;

import android.view.View;

import com.daldetro.ebz.claim.task.ClaimUploadTypeTask;

	class UploadSubmitClickListener implements View.OnClickListener {
		final ClaimFileUploadActivity activity;
		
		UploadSubmitClickListener(ClaimFileUploadActivity activity){
			this.activity = activity;
		}
		
		public void onClick(View view) {
			new ClaimUploadTypeTask(activity)
				.execute("");
		}
	}
