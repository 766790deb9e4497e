/*
 * Opens the Setting screen with the title 设置 only when the dialog's positive button is pressed;
 * other buttons do nothing here.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.content.Intent;

class SettingDialogListener2 implements DialogInterface.OnClickListener {
	final Launcher launcher;

	SettingDialogListener2(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			Intent intent = new Intent(launcher, Setting.class);
			intent.putExtra("title", "设置");
			launcher.startActivity(intent);
		}
	}
}
