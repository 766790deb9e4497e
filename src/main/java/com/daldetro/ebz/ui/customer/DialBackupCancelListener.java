/*
 * Cancel button action for the backup-number call dialog; its click handler has an empty body.
 */
package com.daldetro.ebz.ui.customer;

import android.view.View;

class DialBackupCancelListener implements View.OnClickListener {
	final DialBackupClickListener owner;

	DialBackupCancelListener(DialBackupClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// do nothing
	}
}
