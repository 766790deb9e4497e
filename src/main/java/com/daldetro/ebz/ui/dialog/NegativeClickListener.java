/*
 * Dismisses the TwoButtonDialog and then calls its negative listener with the negative button. The
 * listener is called unchecked, so it must be non-null.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
	final TwoButtonDialog owner;

	NegativeClickListener(TwoButtonDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.dismiss();
		owner.negativeListener.onClick(owner.negativeButton);
	}
}
