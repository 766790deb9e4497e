/*
 * Click handler on ActivationCardPasswordReset that starts AcitvationCard with a bare intent,
 * leaving the reset screen beneath it on the back stack.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class PasswordResetOpenListener implements View.OnClickListener {

	final ActivationCardPasswordReset passwordReset;

	PasswordResetOpenListener(ActivationCardPasswordReset passwordReset) {
		this.passwordReset = passwordReset;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(passwordReset, AcitvationCard.class);
		this.passwordReset.startActivity(intent);
	}

}
