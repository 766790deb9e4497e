/*
 * Starts the password request on CheungStep3 only when the clicked view is that step's send-code
 * button.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class CityClickListener implements View.OnClickListener {

	final CheungStep3 step;

	CityClickListener(CheungStep3 step) {
		this.step = step;
	}

	@Override
	public void onClick(final View v) {
		if (v.getId() == step.sendCodeButton.getId()) {
			step.getPwd();
		}
	}
}
