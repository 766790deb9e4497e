/*
 * Refreshes AccidentStep2New's premium whenever an option is chosen; the chosen values are not
 * used, and interceptClick returns true for every click.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class AccidentStep2NewCallback implements OnOptionSelectedListener {

	final AccidentStep2New activity;

	AccidentStep2NewCallback(AccidentStep2New activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionSelected(String id, String key, String value, String tag) {
		activity.refreshPremium();
	}
	
	@Override
	public boolean interceptClick() {
		return true;
	}
}
