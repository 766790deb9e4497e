package com.daldetro.ebz.ui.claim;

import android.view.View;

/**
 * Shows the claim number tab. The hidden search layout makes submit query by claim number.
 */
class TabSecondClickListener implements View.OnClickListener{
	final ClaimSearchAfterLoginActivity activity;
	TabSecondClickListener(ClaimSearchAfterLoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.tabMineView.setBackgroundResource(R.drawable.ic_clm_tab_off);
		activity.tabOtherView.setBackgroundResource(R.drawable.ic_clm_tab_on);
		activity.searchLayout.setVisibility(View.GONE);
		activity.claimNoLayout.setVisibility(View.VISIBLE);
	}
	
}
