/*
 * Click listener for PensionLogin whose handler is empty, leaving taps on its view without effect.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PensionLoginNoOpClickListener implements View.OnClickListener {
	final PensionLogin login;

	PensionLoginNoOpClickListener(PensionLogin login) {
		this.login = login;
	}

	public void onClick(View v) {
		// No operation here
		
	}
}
