/*
 * Logs the user out from PensionLogin. It blanks the saved login flag, user info, other user name
 * and password in BizPreferences and drops the in-memory user on CustomApplication. It then
 * finishes with R.string.app_cancel as the result.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

class LogoutClickListener4 implements View.OnClickListener {
	final PensionLogin login;

	LogoutClickListener4(PensionLogin login) {
		this.login = login;
	}

	public void onClick(View v) {
		// 退出登录
		BizPreferences prefs = new BizPreferences(
				(CustomApplication) login.getApplication());

		prefs.beginEdit();
		prefs.putString("UIsLoginFlag", "N");
		prefs.putString("UUserInfo", "");
		prefs.putString("UohterUserName", "");
		prefs.putString("Upassword", "");
		prefs.commit();
		
		((CustomApplication) (login.getApplication())).setUserInfo((CustomerInfo)null);
		// The result code is a string resource id, so the caller must compare against that same
		// id.
		login.setResult(R.string.app_cancel);
		login.finish();
	}
}
