/*
 * Click listener that opens a date picker filled with the current start date text;
 * StatementSecondFieldCallback writes the chosen date back to startDateView.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

class StatementSecondFieldEditListener implements View.OnClickListener
{
	final PolicyToulianStatementActivity statementActivity;

	StatementSecondFieldEditListener( PolicyToulianStatementActivity activity )
	{
		statementActivity = activity;
	}

	@Override
	public void onClick( View view )
	{
		new DatePickerDialog( statementActivity, view, new StatementSecondFieldCallback( this ),
		        statementActivity.startDateView.getText().toString() ).show();
	}
}
