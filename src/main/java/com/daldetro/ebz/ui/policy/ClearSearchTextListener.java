package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * Listens to clearing search text event and performs necessary actions.
 */
class ClearSearchTextListener implements View.OnClickListener
{
	final PolicyActivity activity;

	ClearSearchTextListener( PolicyActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View view )
	{
		// Setting empty text fires the text watcher, which refilters the list to its unfiltered
		// state.
		activity.searchEdit.setText( "" );
		activity.searchHistoryLayout.setVisibility( View.GONE );
	}
}
