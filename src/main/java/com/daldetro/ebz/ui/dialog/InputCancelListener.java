/*
 * Click handler that dismisses its owning InputDialog without calling the input callback.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;

class InputCancelListener implements View.OnClickListener {
	final InputDialog owner;

	InputCancelListener(InputDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.dismiss();

	}
}
