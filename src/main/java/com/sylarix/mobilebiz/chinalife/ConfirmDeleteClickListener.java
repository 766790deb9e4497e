/*
 * OK button of the delete confirmation. It sends the comma-joined ids held in the activity's
 * selectedId to requestDeleteDetail.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class ConfirmDeleteClickListener implements View.OnClickListener {
	final DeleteMessageClickListener listener;

	ConfirmDeleteClickListener(DeleteMessageClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View inner) {
		listener.activity
				.requestDeleteDetail(listener.activity.selectedId);
	}
}
