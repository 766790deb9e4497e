/*
 * Dialog button handler that opens the Setting screen, with its title, only for the positive
 * button; negative and neutral presses do nothing here.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.content.Intent;

class SettingDialogListener implements DialogInterface.OnClickListener {

	final ChinaLifeActivity activity;

	SettingDialogListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			Intent intent = new Intent(activity, Setting.class);
			intent.putExtra("title", "设置");
			activity.startActivity(intent);
		}
	}
}
