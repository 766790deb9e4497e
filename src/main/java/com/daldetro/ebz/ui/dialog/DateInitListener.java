package com.daldetro.ebz.ui.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Event listener that responds to the date dialog being shown and sets the
 * initial values of the day/month/year lists according to either the
 * currently selected date or today's date.
 */
class DateInitListener implements DialogInterface.OnShowListener {

	final DatePickerDialog owner;

	DateInitListener(DatePickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		// A non-empty initialDate wins. Otherwise today is formatted as yyyy-MM-dd, so applyDate
		// always gets the same string shape.
		if (!TextUtils.isEmpty(owner.initialDate)) {
			owner.applyDate(owner.initialDate);
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String date = sdf.format(new Date());
			owner.applyDate(date);
		}
	}
}
