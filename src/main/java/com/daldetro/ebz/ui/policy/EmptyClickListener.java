/*
 * Click listener whose handler does nothing, so a view given it accepts clicks without any effect.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

class EmptyClickListener implements View.OnClickListener
{
	final PolicyActivity activity;

	EmptyClickListener( PolicyActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		// do nothing
	}
}
