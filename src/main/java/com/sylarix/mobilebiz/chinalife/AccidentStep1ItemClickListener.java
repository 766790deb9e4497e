/*
 * Forwards a click on a quote row's info icon to step.requestSaleTime, passing the row position
 * captured when the row was built.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AccidentStep1ItemClickListener implements View.OnClickListener {

	private final int position;

	final AccidentStep1Adapter adapter;

	AccidentStep1ItemClickListener(AccidentStep1Adapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		this.adapter.step.requestSaleTime(position);
	}
}
