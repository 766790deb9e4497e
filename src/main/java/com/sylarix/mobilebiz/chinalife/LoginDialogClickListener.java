/*
 * Handles the buttons of the owner's tip dialog: each of the three known buttons closes it, and
 * only the left one then opens the login screen.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class LoginDialogClickListener implements View.OnClickListener {

	final InsureStep1 owner;

	LoginDialogClickListener(InsureStep1 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// A click from any other view id matches no case and leaves the dialog open.
		switch (v.getId()) {
		case R.id.left_button:
			owner.tipDialog.cancel();
			// Login opens only after the dialog is cancelled, carrying the flag "toLogin" and a
			// leftButton marker.
			Intent intent = new Intent(owner, AccidentLogin.class);
			intent.putExtra("flag", "toLogin");
			intent.putExtra("leftButton", "leftButton");
			owner.startActivity(intent);
			break;
		case R.id.continue_button:
			owner.tipDialog.cancel();
			break;
		case R.id.middle_button:
			owner.tipDialog.cancel();
			break;
		}
	}
}
