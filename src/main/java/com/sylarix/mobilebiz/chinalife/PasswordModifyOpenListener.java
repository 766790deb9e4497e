/*
 * Click handler on ActivationCardPasswordModify that starts AcitvationCard with a bare intent,
 * leaving the modify screen beneath it on the back stack.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class PasswordModifyOpenListener implements View.OnClickListener {

	final ActivationCardPasswordModify passwordModify;

	PasswordModifyOpenListener(ActivationCardPasswordModify passwordModify) {
		this.passwordModify = passwordModify;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(passwordModify, AcitvationCard.class);
		this.passwordModify.startActivity(intent);
	}

}
