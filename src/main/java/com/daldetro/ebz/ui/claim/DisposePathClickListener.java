/*
 * Opens the claim's handling-path screen and passes only the claim number that the detail activity
 * holds when clicked.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.view.View;

	class DisposePathClickListener implements View.OnClickListener{
		final ClaimReportDetailActivity activity;
		
		DisposePathClickListener(ClaimReportDetailActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View view) {
			Intent intent = new Intent(activity, ClaimDisposePathActivity.class);
			
			intent.putExtra("claimNo", activity.claimNo);
			activity.startActivity(intent);
		}
		
	}
