package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

/**
 * Writes the selected value into the statement's end date field
 */
class StatementFieldCallback implements OnTextSelectedListener
{
	final StatementFieldEditListener editListener;

	StatementFieldCallback( StatementFieldEditListener editListener )
	{
		this.editListener = editListener;
	}

	@Override
	public void select( String value )
	{
		// Each selection overwrites the end date text; no validation is done.
		editListener.statementActivity.endDateView.setText( value );
	}
}
