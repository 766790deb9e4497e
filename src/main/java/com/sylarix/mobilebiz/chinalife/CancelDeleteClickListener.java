/*
 * Cancel button listener for the delete confirmation dialog. Clicking it runs no code of its own.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class CancelDeleteClickListener implements View.OnClickListener {

	final DeleteMessageClickListener listener;

	CancelDeleteClickListener(DeleteMessageClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {

	}

}
