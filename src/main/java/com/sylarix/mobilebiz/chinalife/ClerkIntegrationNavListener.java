/*
 * Navigates back to ClerkIntegration with FLAG_ACTIVITY_CLEAR_TOP, so an existing instance in the
 * task is brought forward and the screens above it close.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class ClerkIntegrationNavListener implements View.OnClickListener {
	final IntegralPaymentPassword1 password;

	ClerkIntegrationNavListener(IntegralPaymentPassword1 password) {
		this.password = password;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(password, ClerkIntegration.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		password.startActivity(intent);
	}
}
