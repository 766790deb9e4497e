package com.daldetro.ebz.ui.claim;

import android.view.View;

/**
 * Shows the search-by-person tab. The search layout visibility tells submit which query to run.
 */
class TabFirstClickListener implements View.OnClickListener{
	final ClaimSearchAfterLoginActivity activity;
	TabFirstClickListener(ClaimSearchAfterLoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.tabMineView.setBackgroundResource(R.drawable.ic_clm_tab_on);
		activity.tabOtherView.setBackgroundResource(R.drawable.ic_clm_tab_off);
		activity.searchLayout.setVisibility(View.VISIBLE);
		activity.claimNoLayout.setVisibility(View.GONE);
	}
	
}
