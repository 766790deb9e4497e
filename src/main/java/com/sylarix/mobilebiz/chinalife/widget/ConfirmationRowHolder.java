/*
 * Plain view holder that keeps a title view, a value view and a row layout with the
 * InsuranceConfirmation passed at construction.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

class ConfirmationRowHolder {
	TextView titleView;
	TextView valueView;
	LinearLayout rowLayout;
	final InsuranceConfirmation confirmation;

	ConfirmationRowHolder(InsuranceConfirmation confirmation) {
		this.confirmation = confirmation;
	}
}
