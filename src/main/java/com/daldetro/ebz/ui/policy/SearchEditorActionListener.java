/*
 * Editor action listener that treats the send action or the Enter key as a search: it records the
 * query in the history, hides the history panel, and refilters the secondary policies into the
 * displayed and primary lists.
 */
package com.daldetro.ebz.ui.policy;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.daldetro.ebz.common.SessionData;

/**
 * Listens to search editor action when keyboard is used to perform some
 * actions.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener
{
	final PolicyActivity activity;

	SearchEditorActionListener( PolicyActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction( TextView v, int actionId, KeyEvent event )
	{
		// The event is null when an IME action fires without a key event, so it is checked before
		// its key code is read; returning true marks the action as handled.
		if ( ( actionId == EditorInfo.IME_ACTION_SEND ) || ( ( event != null ) && ( event.getKeyCode() == KeyEvent.KEYCODE_ENTER ) ) )
		{
			// remember the query in the search history
			if ( ( activity.searchHistory != null )
			        && ( !( "".equals( activity.searchEdit.getText().toString() ) )
			                && ( !( activity.searchHistory.contains( activity.searchEdit.getText().toString() ) ) ) ) )
			{

				// Only non-empty text that is not already present is added, so pressing Enter
				// twice on "abc" stores it once.
				activity.searchHistory.add( activity.searchEdit.getText().toString() );
				activity.searchAdapter.notifyDataSetChanged();
			}

			activity.searchHistoryLayout.setVisibility( View.GONE );

			activity.displayedPolicies = activity.filterPolicies( activity.searchEdit.getText().toString(),
			        SessionData.getSecondaryPolicies() );

			SessionData.setPrimaryPolicies( activity.displayedPolicies );
			activity.policyAdapter.notifyDataSetChanged();

			return true;
		}

		return false;
	}
}
