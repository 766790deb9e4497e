/*
 * Click listener that runs a SalePersonQueryTask for the activity, and a PolicyQueryCallback2
 * built from this listener handles the result.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.request.SalePersonQueryTask;

/**
 * Starts the sale person query on click.
 */
class OpenPolicyListListener implements View.OnClickListener
{
	final PolicyActivity activity;

	OpenPolicyListListener( PolicyActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View view )
	{
		// An AsyncTask can execute only once, so each click builds a new task, and it gets no
		// parameters.
		new SalePersonQueryTask( activity, new PolicyQueryCallback2( this ) ).execute( new String[0] );
	}
}
