/*
 * Text watcher that refilters the secondary policies on every text change, so each typed or
 * deleted character updates the displayed and primary policy lists and the list view.
 */
package com.daldetro.ebz.ui.policy;

import android.text.Editable;
import android.text.TextWatcher;

import com.daldetro.ebz.common.SessionData;

/**
 * Listens to search text change to perform dynamic filtering
 */
class SearchTextWatcher implements TextWatcher
{
	final PolicyActivity activity;

	SearchTextWatcher( PolicyActivity activity )
	{
		this.activity = activity;
	}

	/**
	 * Only onTextChanged does work; the before and after hooks stay empty.
	 */
	@Override
	public void afterTextChanged( Editable editable )
	{
	}

	@Override
	public void beforeTextChanged( CharSequence s, int start, int count, int after )
	{
	}

	@Override
	public void onTextChanged( CharSequence s, int start, int before, int count )
	{
		activity.displayedPolicies = activity.filterPolicies( activity.searchEdit.getText().toString(),
		        SessionData.getSecondaryPolicies() );

		SessionData.setPrimaryPolicies( activity.displayedPolicies );

		activity.policyAdapter.notifyDataSetChanged();
	}
}
