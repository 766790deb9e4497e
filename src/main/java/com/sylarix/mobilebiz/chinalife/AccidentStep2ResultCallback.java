/*
 * Stores the selected value as activity.channel and shows the tag in destinationTypeInput;
 * interceptClick returns true for every click.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class AccidentStep2ResultCallback implements OnOptionSelectedListener {

	final AccidentStep2 activity;

	AccidentStep2ResultCallback(AccidentStep2 activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionSelected(String id, String key, String value, String tag) {
		activity.channel = value;
		activity.destinationTypeInput.setText(tag);
	}
	
	@Override
	public boolean interceptClick() {
		return true;
	}
}
