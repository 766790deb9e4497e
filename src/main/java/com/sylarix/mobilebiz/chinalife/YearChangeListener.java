/*
 * Reacts to a changed date by writing the preceding year into the lastYearPremium field.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnTimeChangeListener;

/**
 * Shows the year before the chosen date.
 */
class YearChangeListener implements OnTimeChangeListener {
	
	final InsureStep1 owner;
	YearChangeListener(InsureStep1 owner) {
		this.owner = owner;
	}
	@Override
	public void onTimeChanged(String date, String fullDate) {
		// fullDate must start with four digits: shorter text throws
		// StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
		final int currentYear = Integer.parseInt(fullDate.substring(0, 4));
		owner.lastYearPremium.setText(String.valueOf(currentYear - 1));
	}
}
