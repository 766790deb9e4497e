/*
 * Opens IntegralPaymentPassword2 on top of the current password screen when tapped, passing no
 * extras.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class OpenPaymentPassword2Listener implements View.OnClickListener {
	final IntegralPaymentPassword1 password;

	OpenPaymentPassword2Listener(IntegralPaymentPassword1 password) {
		this.password = password;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(password, IntegralPaymentPassword2.class);
		password.startActivity(intent);
	}
}
