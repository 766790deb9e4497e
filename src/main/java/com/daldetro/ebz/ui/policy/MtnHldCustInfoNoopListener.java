/*
 * Click listener with an empty onClick, used as the dialog button handler in
 * MtnHldCustInfoClickListener; it only keeps the listener given to its constructor.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

class MtnHldCustInfoNoopListener implements View.OnClickListener {

	final MtnHldCustInfoClickListener parentListener;

	MtnHldCustInfoNoopListener(MtnHldCustInfoClickListener listener) {
		this.parentListener = listener;
	}

	@Override
	public void onClick(View v) {
		// No operation
	}

}
