/*
 * Click listener held for FinanceBuyResponseHandler whose handler is empty, so its view ignores
 * taps.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class ProductNoOpClickListener implements View.OnClickListener {
	final FinanceBuyResponseHandler owner;

	ProductNoOpClickListener(FinanceBuyResponseHandler owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		// No operation here
	}
}
