/*
 * Switches to the first tab: marks myTab on and otherTab off, shows conditionLayout and hides
 * keywordLayout. That makes SearchSubmitClickListener take its date-range path.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.R;

import android.view.View;

class TabFirstClickListener implements View.OnClickListener{
	final ClaimSearchAfterLoginActivity activity;
	TabFirstClickListener(ClaimSearchAfterLoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.myTab.setBackgroundResource(R.drawable.ic_clm_tab_on);
		activity.otherTab.setBackgroundResource(R.drawable.ic_clm_tab_off);
		activity.conditionLayout.setVisibility(View.VISIBLE);
		activity.keywordLayout.setVisibility(View.GONE);
	}
	
}
