/*
 * Keeps the calculation screen in step with the birth date: every edit clears the premium, and for
 * product flag "2" it also works out the whole age and shows the long-term tab only below 46,
 * redrawing when it hides it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class AgeTextWatcher implements TextWatcher {

	final ElectriCoinCalculation calculation;

	AgeTextWatcher(ElectriCoinCalculation electriCoinCalculation) {
		calculation = electriCoinCalculation;
	}

	private CharSequence lastText;

	public void afterTextChanged(Editable s) {
		if ("2".equals(calculation.productFlag)) {
			calculation.premium = null;
			calculation.premiumText.setText(calculation.premium);

			// Reads the text as year in characters 0-3, month in 5-6 and day from 8 on; the base
			// age is the plain difference of years.
			calculation.currentField = calculation.currentYear
					- Integer.parseInt(calculation.birthDateInput.getText().substring(0, 4));
			int monthDiff = calculation.currentMonth + 1
					- Integer.parseInt(calculation.birthDateInput.getText()
							.substring(5, 7));
			int dayDiff = calculation.currentDay
					- Integer.parseInt(calculation.birthDateInput.getText().substring(
							8));
			// 今年生日未到时年龄减一
			if (monthDiff < 0) {
				// Worked: year difference 44, today month 3 day 10, born month 3 day 15, so
				// monthDiff is 0 and dayDiff is -5, and the age becomes 43.
				calculation.currentField -= 1;
			} else if (monthDiff == 0 && dayDiff < 0) {
				calculation.currentField -= 1;
			}

			// At age 46 or over the long-term tab is hidden and the view is rebuilt with
			// longTermSelected ending false.
			if (calculation.currentField >= 46) {
				calculation.longTermTab.setVisibility(View.GONE);
				calculation.longTermSelected = true;
				calculation.longTermSelected = false;
				calculation.initViews();
			} else {
				calculation.longTermTab.setVisibility(View.VISIBLE);
			}

		} else {
			calculation.premium = null;
			calculation.premiumText.setText(calculation.premium);

		}

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		lastText = s;
	}
}
