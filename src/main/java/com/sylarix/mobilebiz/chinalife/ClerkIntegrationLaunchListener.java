/*
 * Returns to the ClerkIntegration screen; FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in
 * the task and closes the activities above it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class ClerkIntegrationLaunchListener implements View.OnClickListener {
	final IntegralPaymentPassword1 password;

	ClerkIntegrationLaunchListener(IntegralPaymentPassword1 password) {
		this.password = password;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(password, ClerkIntegration.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		password.startActivity(intent);
	}
}
