/*
 * Click handler that only dismisses its owning InfoDialog; no result is passed back.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;

class InfoDismissListener implements View.OnClickListener {
	final InfoDialog owner;

	InfoDismissListener(InfoDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}
}
