/*
 * Checks a chosen policy start date against today. If the date is between 1 and 14 days ahead, it
 * recalculates the premium; otherwise it shows an error dialog.
 */
package com.sylarix.mobilebiz.chinalife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.OnTimeChangeListener;

class AccidentStep2DateValidator implements OnTimeChangeListener {

	final AccidentStep2 activity;

	AccidentStep2DateValidator(AccidentStep2 activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeChanged(String format, String timeStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date today = new Date();
		Date confirmDate = null;
		try {
			// Today is formatted and parsed back to drop the time of day, so the difference counts
			// whole calendar days from midnight.
			today = sdf.parse(sdf.format(today));
			confirmDate = sdf.parse(timeStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Milliseconds between the two midnights are divided by one day's length, so a date three
		// days ahead gives 3.
		activity.effectDayOffset = (confirmDate.getTime() - today.getTime())
				/ (24 * 3600 * 1000);
		// Only offsets from 1 to 14 days are accepted. The offset is stored before the check, so a
		// rejected value still stays in effectDayOffset.
		if (activity.effectDayOffset > 14 || activity.effectDayOffset < 1) {
			DialogUtils
					.showError(
							activity,
							"保险合同生效日不能早于投保当日的次日，且不能晚于投保当日之后15日");
		} else {
			activity.calculatePremium(activity.productType);
		}
	}
}
