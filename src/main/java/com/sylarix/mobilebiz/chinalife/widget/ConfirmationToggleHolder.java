/*
 * Plain view holder that pairs a label view and a toggle button with the InsuranceConfirmation
 * passed at construction.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.widget.TextView;
import android.widget.ToggleButton;

class ConfirmationToggleHolder {
	TextView labelView;
	ToggleButton toggle;
	final InsuranceConfirmation confirmation;

	ConfirmationToggleHolder(InsuranceConfirmation confirmation) {
		this.confirmation = confirmation;
	}
}
