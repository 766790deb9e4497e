package com.daldetro.ebz.ui.dialog;

import android.view.View;

class InputCancelListener implements View.OnClickListener {
	final InputDialog owner;

	InputCancelListener(InputDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		// Closes without calling the callback.
		owner.dismiss();

	}
}
