/*
 * Remembers which first-level destination was picked in activity.selectedIndex, then opens the
 * second level keyed by that entry's key.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.AmountInputListener;

class AccidentStep2PickCallback implements AmountInputListener {

	final AccidentStep2 activity;

	AccidentStep2PickCallback(AccidentStep2 activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(int index, String key, String value) {
		// selectedIndex must be set before the list opens, because AccidentStep2ListCallback
		// stores its selection in that slot.
		activity.selectedIndex = index;
		activity.showDestinationList(2, key, 1);
	}
}
