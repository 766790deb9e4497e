/*
 * Non-cancelable dialog, shown from UserSettingsActivity, that offers logout or cancel. Logout
 * calls the activity's logout and then closes the dialog; cancel only closes it. The dialog keeps
 * the activity given at construction so it can reach logout.
 */
package com.daldetro.ebz.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.daldetro.ebz.R;
import com.daldetro.ebz.ui.usersettings.UserSettingsActivity;

/**
 * 
 * 功能： 个人设置
 * 文件名： UserSettingsDialog.java
 */
public class UserSettingsDialog extends Dialog implements View.OnClickListener{

	private UserSettingsActivity settingsActivity;
	
	public UserSettingsDialog(UserSettingsActivity context, int theme) {
		super(context, theme);
		this.setCancelable(false);
		this.settingsActivity = context;
	}
	
	private void bindListeners() {
		findViewById(R.id.logout_button).setOnClickListener(this);
		findViewById(R.id.cancel_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case(R.id.logout_button):
			// Logout runs before dismiss, while the dialog is still showing.
			settingsActivity.logout();
			dismiss();
			break;
		case(R.id.cancel_button):
			dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_settings_dialog);
		bindListeners();
	}
}
