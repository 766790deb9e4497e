/*
 * Click listener that opens PolicyAccountInfoActivity and passes the current activity's
 * policyIndex as the "policyIndex" extra.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

/**
 * Listens to account clicking event to display relevant activity
 */
class OpenAccountInfoListener implements View.OnClickListener
{
	final PolicyToulianActivity activity;

	OpenAccountInfoListener( PolicyToulianActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		Intent intent = new Intent( activity, PolicyAccountInfoActivity.class );
		intent.putExtra( "policyIndex", activity.policyIndex );
		activity.startActivity( intent );
	}
}
