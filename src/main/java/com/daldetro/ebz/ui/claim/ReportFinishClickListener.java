/*
 * Closes the report-finish screen together with the confirm and report screens before it, ending
 * the claim report flow.
 */
package com.daldetro.ebz.ui.claim;

import android.view.View;

import com.daldetro.ebz.common.util.ActivityNavigator;

	class ReportFinishClickListener implements View.OnClickListener{
		final ClaimReportFinishActivity activity;
		
		ReportFinishClickListener(ClaimReportFinishActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View view) {
			ActivityNavigator.finishActivities(activity, ClaimReportFinishActivity.class, ClaimInfoConfirmActivity.class, ClaimReportActivity.class);
		}
		
	}
