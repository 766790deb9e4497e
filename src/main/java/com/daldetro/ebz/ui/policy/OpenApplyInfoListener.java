/*
 * Click listener that opens PolicyApplyInfoActivity and passes the current activity's policyIndex
 * as the "policyIndex" extra.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

/**
 * Listens to apply info clicking event to display relevant activity
 */
class OpenApplyInfoListener implements View.OnClickListener
{
	final PolicyToulianActivity activity;

	OpenApplyInfoListener( PolicyToulianActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		Intent intent = new Intent( activity, PolicyApplyInfoActivity.class );
		intent.putExtra( "policyIndex", activity.policyIndex );
		activity.startActivity( intent );
	}
}
