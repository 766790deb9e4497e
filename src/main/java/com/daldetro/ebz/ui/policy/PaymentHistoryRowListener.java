/*
 * Click listener that resets the payment history screen: it switches both paging buttons to their
 * trigger backgrounds and rebuilds historyTable with a single black header row.
 */
package com.daldetro.ebz.ui.policy;

import android.view.Gravity;
import android.view.View;
import android.widget.TableRow;

import com.daldetro.ebz.R;

class PaymentHistoryRowListener implements View.OnClickListener
{
	final PolicyPaymentHistoryActivity activity;

	PaymentHistoryRowListener( PolicyPaymentHistoryActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		activity.nextButton.setBackgroundResource( R.drawable.nextbutton_trigger );
		activity.prevButton.setBackgroundResource( R.drawable.prevbutton_trigger );
		// Removing every row first means the header is the table's only row after each click.
		activity.historyTable.removeAllViews();
		activity.historyTable.setStretchAllColumns( true );
		// The header row fills the table width and is only as tall as its content.
		TableRow.LayoutParams rowlp = new TableRow.LayoutParams( TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT );
		TableRow row = new TableRow( activity );
		row.setLayoutParams( rowlp );
		row.setGravity( Gravity.CENTER );
		row.setBackgroundColor( activity.getResources().getColor( android.R.color.black ) );

		String headerTitle = activity.getResources().getString( R.string.mio_log_header_title );
		row.addView( activity.createCell( headerTitle, 0, 0 ) );
		activity.historyTable.addView( row );
	}
}
