/*
 * Click listener that opens PolicyAcctTableActivity for the policy at policyIndex with an
 * inoutType extra.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

/**
 * Listens to acctTableOut clicking event to display relevant activity
 */
class OpenAcctTableOutListener implements View.OnClickListener
{
	final PolicyWanNengActivity activity;

	OpenAcctTableOutListener( PolicyWanNengActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		Intent intent = new Intent( activity, PolicyAcctTableActivity.class );
		intent.putExtra( "policyIndex", activity.policyIndex );
		// Sending 2 here is the only difference from OpenAcctTableInListener, which sends 1.
		intent.putExtra( "inoutType", 2 );
		activity.startActivity( intent );
	}
}
