package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * Reloads the statement of a toulian policy when clicked
 */
class RefreshStatementListener implements View.OnClickListener
{
	final PolicyToulianStatementActivity statementActivity;

	RefreshStatementListener( PolicyToulianStatementActivity statementActivity )
	{
		this.statementActivity = statementActivity;
	}

	@Override
	public void onClick( View view )
	{
		statementActivity.loadStatement();
	}
}
