/*
 * Returns to the launcher tab host with the clear-top flag, so activities above an existing
 * instance are dropped, passing tab index 2 and isloginlayout false.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class GetPwdToLoginListener implements android.view.View.OnClickListener {

	final AccidentGetPwd activity;

	GetPwdToLoginListener(AccidentGetPwd accidentGetPwd) {
		activity = accidentGetPwd;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, LauncherTabHostActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("index", 2);
		intent.putExtra("isloginlayout", false);
		activity.startActivity(intent);
	}
}
