/*
 * Opens NewEclientTreatyActivity over the policy check screen without finishing it, so pressing
 * back returns to the check screen.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.loginandregister.NewEclientTreatyActivity;

class MiancheckpolicyTreatyClickListener implements View.OnClickListener {
	final MiancheckpolicyActivity activity;

	MiancheckpolicyTreatyClickListener(MiancheckpolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent treatyIntent = new Intent(activity, NewEclientTreatyActivity.class);
		activity.startActivity(treatyIntent);
	}

}
