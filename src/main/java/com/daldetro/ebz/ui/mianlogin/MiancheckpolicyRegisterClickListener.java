/*
 * Opens the first registration step from the policy check screen and leaves that screen open
 * underneath.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.app.MyApplication;
import com.daldetro.ebz.ui.loginandregister.RegisterStepOneActivity;

class MiancheckpolicyRegisterClickListener implements View.OnClickListener {
	final MiancheckpolicyActivity activity;
	MiancheckpolicyRegisterClickListener(MiancheckpolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// retryCount is a static field on MyApplication, so setting it to 1 here changes one value
		// shared by the whole app.
		MyApplication.retryCount = 1;
		Intent registerIntent = new Intent(activity, RegisterStepOneActivity.class);
		activity.startActivity(registerIntent);
	}

}
