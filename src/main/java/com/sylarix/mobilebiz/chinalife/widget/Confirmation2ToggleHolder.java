/*
 * Plain view holder that pairs a label view and a toggle button with the InsuranceConfirmation2
 * passed at construction.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.widget.TextView;
import android.widget.ToggleButton;

class Confirmation2ToggleHolder {
	TextView labelView;
	ToggleButton toggle;
	final InsuranceConfirmation2 confirmation;

	Confirmation2ToggleHolder(InsuranceConfirmation2 confirmation) {
		this.confirmation = confirmation;
	}
}
