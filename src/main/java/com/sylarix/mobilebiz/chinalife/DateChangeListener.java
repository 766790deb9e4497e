/*
 * Reacts to a new date by making it both the minimum and the shown value of the fzData picker. It
 * then re-checks the date range for three region codes.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.widget.OnTimeChangeListener;

class DateChangeListener implements OnTimeChangeListener {
	
	final InsureStep1 owner;
	DateChangeListener(InsureStep1 owner) {
		this.owner = owner;
	}
	@Override
	public void onTimeChanged(String date, String text) {
		owner.fzData.getTimePicker().setMinDate(text);
		owner.fzData.setText(text);
		// Commercial cover comes first: the compulsory start date is checked only when the
		// commercial toggle does not read "Y".
		if ("Y".equals(owner.commercialToggle.getText())) {
			if ("3500000".equals(owner.regionCode)
					|| "3350200".equals(owner.regionCode)
					|| "3370100".equals(owner.regionCode)) {
				owner.checkDateRange(text, owner.commercialStartDate.getText());
			}
		} else if ("Y".equals(owner.compulsoryToggle.getText())) {
			if ("3500000".equals(owner.regionCode)
					|| "3350200".equals(owner.regionCode)
					|| "3370100".equals(owner.regionCode)) {
				owner.checkDateRange(text, owner.compulsoryStartDate.getText());
			}
		} else {
			// When neither toggle reads "Y", the purchase-date and last-policy rows are hidden for
			// any region.
			owner.purchaseDateLayout.setVisibility(View.GONE);
			owner.lastPolicyLayout.setVisibility(View.GONE);
		}
	}
}
