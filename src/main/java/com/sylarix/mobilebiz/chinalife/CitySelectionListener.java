/*
 * Switches which form fields of the integration query screen are shown when a city is chosen.
 * Shanghai needs only the license field, while Beijing needs license number, password, date and
 * captcha. Any other key leaves visibility as it was.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class CitySelectionListener implements OnOptionSelectedListener {
	final IntegrationQuery query;

	CitySelectionListener(IntegrationQuery query) {
		this.query = query;
	}

	@Override
	public void onOptionSelected(String text, String value, String key,
			String pairKey) {
		if ("shanghai".equals(key)) {
			query.licenseView.setVisibility(View.VISIBLE);
			query.licenseNoView.setVisibility(View.GONE);
			query.passwordView.setVisibility(View.GONE);
			query.dateView.setVisibility(View.GONE);
			query.captchaLayout.setVisibility(View.GONE);
		} else if ("beijing".equals(key)){
			query.licenseView.setVisibility(View.GONE);
			query.licenseNoView.setVisibility(View.VISIBLE);
			query.passwordView.setVisibility(View.VISIBLE);
			query.dateView.setVisibility(View.VISIBLE);
			query.captchaLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean interceptClick() {
		return true;
	}
}
