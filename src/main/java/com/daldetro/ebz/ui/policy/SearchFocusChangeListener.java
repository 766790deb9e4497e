package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * Listens to search text focus change to show or hide the search history
 */
class SearchFocusChangeListener implements View.OnFocusChangeListener
{
	final PolicyActivity activity;

	SearchFocusChangeListener( PolicyActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onFocusChange( View v, boolean hasFocus )
	{
		// Focus is read from the field itself, not the hasFocus argument.
		if ( ( "".equals( activity.searchEdit.getText().toString() ) ) && ( activity.searchEdit.hasFocus() == false ) )
		{
			activity.searchHistoryLayout.setVisibility( View.GONE );
		}
		else
		{
			activity.searchHistoryLayout.setVisibility( View.VISIBLE );
		}
	}
}
