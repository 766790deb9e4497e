/*
 * Click listener for PensionFinanceActivity whose handler is empty, so taps on its view have no
 * effect.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class FinanceNoOpClickListener implements View.OnClickListener {
	final PensionFinanceActivity activity;

	FinanceNoOpClickListener(PensionFinanceActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// No operation here
	}
}
