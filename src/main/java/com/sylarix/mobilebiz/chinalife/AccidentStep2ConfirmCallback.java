/*
 * Recomputes the premium for activity.productType whenever an option is chosen; the chosen id, key
 * and value are not used, and interceptClick returns true for every click.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class AccidentStep2ConfirmCallback implements OnOptionSelectedListener {

	final AccidentStep2 activity;

	AccidentStep2ConfirmCallback(AccidentStep2 activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionSelected(String id, String key, String value, String tag) {
		activity.calculatePremium(activity.productType);
	}
	
	@Override
	public boolean interceptClick() {
		return true;
	}
}
