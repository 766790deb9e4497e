/*
 * Handler that calls the activity's loadPolicyList(0) when it receives message 0.
 */
package com.daldetro.ebz.ui.policy;

import android.os.Handler;
import android.os.Message;

/**
 * Handles messages sent to PolicyActivity
 */
class PolicyActivityHandler extends Handler
{
	final PolicyActivity activity;

	PolicyActivityHandler( PolicyActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void dispatchMessage( Message message )
	{
		// super.dispatchMessage still runs any posted callback or handleMessage first, and any
		// other message code then returns.
		super.dispatchMessage( message );
		switch ( message.what )
		{
			default:
				return;
			case 0:
				activity.loadPolicyList( 0 );
		}
	}
}
