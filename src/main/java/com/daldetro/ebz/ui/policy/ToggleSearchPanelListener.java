/*
 * Click listener that switches the search history panel between shown and hidden.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * Listens to search panel clicking event to toggle display
 */
class ToggleSearchPanelListener implements View.OnClickListener
{
	final PolicyActivity activity;

	ToggleSearchPanelListener( PolicyActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		// Only GONE counts as hidden, so an INVISIBLE panel is set to GONE and needs a second
		// click to appear.
		if ( activity.searchHistoryLayout.getVisibility() == View.GONE )
		{
			activity.searchHistoryLayout.setVisibility( View.VISIBLE );
		}
		else
		{
			activity.searchHistoryLayout.setVisibility( View.GONE );
		}
	}
}
