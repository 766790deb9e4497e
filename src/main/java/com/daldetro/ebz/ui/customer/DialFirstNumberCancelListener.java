/*
 * Cancel button action for the first-number call dialog; clicking it runs no code beyond
 * returning.
 */
package com.daldetro.ebz.ui.customer;

import android.view.View;

class DialFirstNumberCancelListener implements View.OnClickListener {
	final DialFirstNumberClickListener owner;

	DialFirstNumberCancelListener(DialFirstNumberClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// do nothing
	}
}
