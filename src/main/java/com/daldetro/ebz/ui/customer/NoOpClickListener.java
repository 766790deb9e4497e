/*
 * A click listener whose onClick does nothing, holding a reference to its owning
 * DialSecondNumberClickListener.
 */
package com.daldetro.ebz.ui.customer;

import android.view.View;

class NoOpClickListener implements android.view.View.OnClickListener {

	NoOpClickListener(DialSecondNumberClickListener owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
	}

	final DialSecondNumberClickListener owner;
}
