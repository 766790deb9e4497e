/*
 * Forwards a click on a price row's info icon to activity.requestSaleTime, using the row position
 * captured when the adapter built the row.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AccidentStep1NewItemClickListener implements View.OnClickListener {

	private final int position;

	final AccidentStep1NewAdapter adapter;

	AccidentStep1NewItemClickListener(AccidentStep1NewAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		this.adapter.activity.requestSaleTime(position);
	}
}
