/*
 * Swaps the background drawables of PolicyDetail's two tab indicators when the tab changes. Only
 * the ids "left" and "right" are handled, and each uses its own pair of drawables, with the "2"
 * variants for left. Any other id changes nothing.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.TabHost;

import com.daldetro.ebz.R;

class PolicyDetailTabChangeListener implements TabHost.OnTabChangeListener {

	final PolicyDetail activity;
	
	PolicyDetailTabChangeListener(PolicyDetail activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTabChanged(String tabId) {
		if("left".equals(tabId)) {
			activity.leftTabIndicator.setBackgroundResource(R.drawable.policy_tab_selected2);
			activity.rightTabIndicator.setBackgroundResource(R.drawable.policy_tab_normal2);
		} else if("right".equals(tabId)) {
			activity.rightTabIndicator.setBackgroundResource(R.drawable.policy_tab_selected);
			activity.leftTabIndicator.setBackgroundResource(R.drawable.policy_tab_normal);
		}
	}

}
