package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * Runs the activity's proceed action on click
 */
class RefreshPolicyListener implements View.OnClickListener
{
	final PolicyActivity activity;

	RefreshPolicyListener( PolicyActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View view )
	{
		activity.proceedAction();
	}
}
