/*
 * Click listener that opens PolicyAcctTableActivity for the policy at policyIndex with an
 * inoutType extra.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

/**
 * Listens to acctTableIn clicking event to display relevant activity
 */
class OpenAcctTableInListener implements View.OnClickListener
{
	final PolicyWanNengActivity activity;

	OpenAcctTableInListener( PolicyWanNengActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		Intent intent = new Intent( activity, PolicyAcctTableActivity.class );
		// Sending 1 here is the only difference from OpenAcctTableOutListener, which sends 2.
		intent.putExtra( "inoutType", 1 );
		intent.putExtra( "policyIndex", activity.policyIndex );
		activity.startActivity( intent );
	}
}
