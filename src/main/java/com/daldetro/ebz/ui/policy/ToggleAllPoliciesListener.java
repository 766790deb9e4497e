/*
 * Click listener that uses the button's own label as its state: it switches the list between all
 * policies and the filtered policies, then relabels the button to offer the other view.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * Listens to the top button clicking event to toggle and display policy
 */
class ToggleAllPoliciesListener implements View.OnClickListener
{
	final PolicyActivity activity;

	ToggleAllPoliciesListener( PolicyActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View view )
	{
		// Any label other than the two expected texts leaves the list, the flag and the label
		// unchanged.
		if ( "点击显示全部保单".equals( ((android.widget.Button) view).getText().toString() ) )
		{
			activity.isFirstTab = false;
			activity.displayedPolicies = activity.allPolicies;
			activity.policyAdapter.notifyDataSetChanged();
			((android.widget.Button) view).setText( "点击显示有效保单" );
		}
		else if ( "点击显示有效保单".equals( ((android.widget.Button) view).getText().toString() ) )
		{
			activity.isFirstTab = true;
			activity.displayedPolicies = activity.filteredPolicies;
			activity.policyAdapter.notifyDataSetChanged();
			((android.widget.Button) view).setText( "点击显示全部保单" );
		}
	}
}
