/*
 * Switches to the second tab: marks otherTab on and myTab off, hides conditionLayout and shows
 * keywordLayout. SearchSubmitClickListener then submits the report-number search instead.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.R;

import android.view.View;

class TabSecondClickListener implements View.OnClickListener{
	final ClaimSearchAfterLoginActivity activity;
	TabSecondClickListener(ClaimSearchAfterLoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.myTab.setBackgroundResource(R.drawable.ic_clm_tab_off);
		activity.otherTab.setBackgroundResource(R.drawable.ic_clm_tab_on);
		activity.conditionLayout.setVisibility(View.GONE);
		activity.keywordLayout.setVisibility(View.VISIBLE);
	}
	
}
