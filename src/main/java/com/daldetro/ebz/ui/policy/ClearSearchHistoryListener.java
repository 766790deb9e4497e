/*
 * Click listener that empties the activity's search history list, refreshes and hides the history
 * panel, and saves the emptied list to preferences.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.storage.PreferenceStore;

/**
 * Listens to clear-search-history clicking event and performs corresponding
 * actions.
 */
class ClearSearchHistoryListener implements View.OnClickListener
{
	final PolicyActivity activity;

	ClearSearchHistoryListener( PolicyActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View view )
	{
		// The list is cleared in place before saving, so the adapter and the stored history both
		// end up empty.
		activity.searchHistory.clear();
		activity.searchAdapter.notifyDataSetChanged();
		activity.searchHistoryLayout.setVisibility( View.GONE );
		PreferenceStore.saveSearchHistory( activity, activity.searchHistory, false );

	}
}
