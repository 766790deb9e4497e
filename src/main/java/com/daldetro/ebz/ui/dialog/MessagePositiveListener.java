/*
 * Dismisses the MessageDialog2, then passes its positive button to the caller's positive listener
 * if one was set; otherwise it only dismisses.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;

class MessagePositiveListener implements View.OnClickListener {
	final MessageDialog2 owner;

	MessagePositiveListener(MessageDialog2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.dismiss();
		if (owner.positiveListener != null) {
			owner.positiveListener.onClick(owner.positiveButton);
		}
	}
}
