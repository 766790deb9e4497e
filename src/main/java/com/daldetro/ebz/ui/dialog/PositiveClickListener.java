/*
 * Dismisses the TwoButtonDialog and then calls its positive listener with the positive button. The
 * listener is called unchecked, so it must be non-null.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
	final TwoButtonDialog owner;

	PositiveClickListener(TwoButtonDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.dismiss();
		owner.positiveListener.onClick(owner.positiveButton);
	}
}
