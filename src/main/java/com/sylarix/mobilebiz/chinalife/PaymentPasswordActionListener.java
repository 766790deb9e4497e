/*
 * Dispatches on the screen's payFlag: 1 submits the modified password, 2 reinitialises the views,
 * and any other value does nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PaymentPasswordActionListener implements View.OnClickListener {
	final IntegralPaymentPassword1 password;

	PaymentPasswordActionListener(IntegralPaymentPassword1 password) {
		this.password = password;
	}

	@Override
	public void onClick(View v) {
		if ("1".equals(password.payFlag)) {
			password.submitModifyPassword();
		} else if ("2".equals(password.payFlag)) {
			password.initViews();
		}
	}
}
