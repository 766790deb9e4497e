/*
 * Once validateInput succeeds, opens ClaimInforQueryActivity with the claimNo and opsnName extras
 * and flag 0. SearchSubmitClickListener opens the same screen with flag 1 from its keyword tab.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.view.View;

class SearchBeforeLoginClickListener implements View.OnClickListener{
	final ClaimSearchBeforeLoginActivity activity;
	SearchBeforeLoginClickListener(ClaimSearchBeforeLoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.validateInput()){
			Intent intent = new Intent(activity,ClaimInforQueryActivity.class);
			intent.putExtra("claimNo", activity.claimNo);
			intent.putExtra("opsnName", activity.opsnName);
			intent.putExtra("flag", 0);
			activity.startActivity(intent);
		}
	}
}
