/*
 * Caches the text views of one log row, so MioLogAdapter looks them up only when it inflates the
 * row.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.TextView;

class MioLogViewHolder
{
	TextView nameView;
	TextView amountView;
	TextView dateView;
	TextView statusView;
	TextView typeView;
	TextView bankAccountView;

	final MioLogAdapter adapter;

	MioLogViewHolder( MioLogAdapter adapter )
	{
		this.adapter = adapter;
	}
}
