/*
 * Click listener that opens a date picker filled with the current end date text;
 * StatementFieldCallback writes the chosen value back to endDateView.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

class StatementFieldEditListener implements View.OnClickListener
{
	final PolicyToulianStatementActivity statementActivity;

	StatementFieldEditListener( PolicyToulianStatementActivity activity )
	{
		statementActivity = activity;
	}

	@Override
	public void onClick( View view )
	{
		new DatePickerDialog( statementActivity, view, new StatementFieldCallback( this ), statementActivity.endDateView.getText()
		        .toString() ).show();
	}
}
