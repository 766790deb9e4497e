/*
 * Cancel button action for the hotline call dialog; its click handler has an empty body.
 */
package com.daldetro.ebz.ui.customer;

import android.view.View;

class DialHotlineCancelListener implements View.OnClickListener {
	final DialHotlineClickListener owner;

	DialHotlineCancelListener(DialHotlineClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// do nothing
	}

}
