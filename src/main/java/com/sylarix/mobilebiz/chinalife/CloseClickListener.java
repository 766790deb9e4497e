/*
 * Click handler that finishes the edit text activity, setting no result of its own.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final EditTextActivity1 activity;

	CloseClickListener(EditTextActivity1 editTextActivity1) {
		activity = editTextActivity1;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
