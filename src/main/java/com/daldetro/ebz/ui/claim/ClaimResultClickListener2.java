/*
 * Opens the claim result screen and passes it the detail activity's ownership flag, index and
 * claim number.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.view.View;

	class ClaimResultClickListener2 implements View.OnClickListener{
		final ClaimReportDetailActivity activity;
		
		ClaimResultClickListener2(ClaimReportDetailActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View view) {
			Intent intent = new Intent(activity, ClaimResultActiivty.class);
			
			// The values are read when the click happens, so they reflect the activity's fields at
			// that moment.
			intent.putExtra("ismine", activity.isMine);
			intent.putExtra("index", activity.index);
			intent.putExtra("claimNo", activity.claimNo); 
			activity.startActivity(intent);
		}
	}
