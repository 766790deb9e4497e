/*
 * Click listener that opens PolicyDealInfoActivity and passes the current activity's policyIndex
 * as the "policyIndex" extra.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

/**
 * Listens to deal info clicking event to display relevant activity
 */
class OpenDealInfoListener implements View.OnClickListener
{
	final PolicyToulianActivity activity;

	OpenDealInfoListener( PolicyToulianActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		Intent intent = new Intent( activity, PolicyDealInfoActivity.class );
		intent.putExtra( "policyIndex", activity.policyIndex );
		activity.startActivity( intent );
	}
}
