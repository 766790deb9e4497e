/*
 * A further PensionLogin click listener with an empty handler; attaching it makes clicks on a view
 * do nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PensionLoginNoOpListener implements View.OnClickListener {
	final PensionLogin login;

	PensionLoginNoOpListener(PensionLogin login) {
		this.login = login;
	}

	public void onClick(View v) {
		// No operation here
	}
}
