/*
 * Listener for the loan-trial error dialog; it holds its callback, and its onClick body is empty.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
	final JieKuanCallback2 callback;

	DismissClickListener2(JieKuanCallback2 callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
	}
}
