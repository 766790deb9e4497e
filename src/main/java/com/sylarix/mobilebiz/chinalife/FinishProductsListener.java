/*
 * Finishes PensionProductsActivity when its view is tapped, removing the product list screen from
 * the back stack.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class FinishProductsListener implements View.OnClickListener {
	final PensionProductsActivity activity;

	FinishProductsListener(PensionProductsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
			activity.finish();
	}
}
