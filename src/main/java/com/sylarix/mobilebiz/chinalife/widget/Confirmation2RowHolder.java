/*
 * Plain view holder that keeps a title view, a value view and a row layout with the
 * InsuranceConfirmation2 it belongs to.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

class Confirmation2RowHolder {
	TextView titleView;
	TextView valueView;
	LinearLayout rowLayout;
	final InsuranceConfirmation2 confirmation;

	Confirmation2RowHolder(InsuranceConfirmation2 confirmation) {
		this.confirmation = confirmation;
	}
}
