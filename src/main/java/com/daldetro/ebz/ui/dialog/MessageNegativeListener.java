/*
 * Dismisses the MessageDialog2, then passes its negative button to the caller's negative listener
 * if one was set; otherwise it only dismisses.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;

class MessageNegativeListener implements View.OnClickListener {
	final MessageDialog2 owner;

	MessageNegativeListener(MessageDialog2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.dismiss();
		if (owner.negativeListener != null) {
			owner.negativeListener.onClick(owner.negativeButton);
		}
	}
}
