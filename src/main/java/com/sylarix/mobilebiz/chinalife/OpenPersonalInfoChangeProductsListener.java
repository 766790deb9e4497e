/*
 * Opens PersonalInfoChange from PensionProductsLogin in completion mode with a fixed title and
 * waits for a result. Its request code is R.string.app_name, the same id the PensionLogin variant
 * uses.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class OpenPersonalInfoChangeProductsListener implements View.OnClickListener {
	final PensionProductsLogin activity;

	OpenPersonalInfoChangeProductsListener(PensionProductsLogin activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, PersonalInfoChange.class);
		intent.putExtra("title", "个人资料修改");
		intent.putExtra("CompletionInfo", true);
		activity.startActivityForResult(intent, R.string.app_name);
	}
}
