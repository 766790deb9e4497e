/*
 * Opens PersonalInfoChange from PensionLogin in completion mode with a fixed title and waits for a
 * result. The request code is R.string.app_name, so PensionLogin must match that id when the
 * result returns.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class OpenPersonalInfoChangeFromLoginListener implements View.OnClickListener {
	final PensionLogin login;

	OpenPersonalInfoChangeFromLoginListener(PensionLogin login) {
		this.login = login;
	}

	public void onClick(View v) {
		Intent intent = new Intent(login, PersonalInfoChange.class);
		intent.putExtra("title", "个人资料修改");
		intent.putExtra("CompletionInfo", true);
		login.startActivityForResult(intent, R.string.app_name);
	}
}
