/*
 * Stores the picker's second value as the insurance's agent name, ignoring the other arguments;
 * interceptClick always returns true.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class InsureStep6PickerCallback implements OnOptionSelectedListener {

	final InsureStep6 step;

	InsureStep6PickerCallback(InsureStep6 step) {
		super();
		this.step = step;
	}

	@Override
	public void onOptionSelected(String mode, String pickerType, String value,
			String value2) {
		step.insurance.setAgentName(value2);
	}

	@Override
	public boolean interceptClick() {
		return true;
	}

}
