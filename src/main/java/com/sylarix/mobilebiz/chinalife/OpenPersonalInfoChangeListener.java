/*
 * Opens PersonalInfoChange from PensionFinanceActivity in completion mode and waits for a result
 * with request code 100. The login and products variants use R.string.app_name, so this activity
 * must check for 100.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class OpenPersonalInfoChangeListener implements View.OnClickListener {
	final PensionFinanceActivity activity;

	OpenPersonalInfoChangeListener(PensionFinanceActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, PersonalInfoChange.class);
		intent.putExtra("title", "个人资料修改");
		intent.putExtra("CompletionInfo", true);
		activity.startActivityForResult(intent, 100);
	}
}
