/*
 * Date picker callback that writes the chosen value into the statement activity's start date
 * field, which it reaches through the edit listener that created it.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class StatementSecondFieldCallback implements OnTextSelectedListener
{
	final StatementSecondFieldEditListener editListener;

	StatementSecondFieldCallback( StatementSecondFieldEditListener editListener )
	{
		this.editListener = editListener;
	}

	@Override
	public void select( String value )
	{
		editListener.statementActivity.startDateView.setText( value );
	}
}
