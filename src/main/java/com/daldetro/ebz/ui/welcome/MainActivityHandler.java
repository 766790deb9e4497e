/*
 * Handler that refreshes MainActivity's static account widgets. Only what=0 is handled: it checks
 * the current login user, then sets the elephant button image and status text, and when logged out
 * also the settings button image.
 */
package com.daldetro.ebz.ui.welcome;

import android.os.Handler;
import android.os.Message;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;

class MainActivityHandler extends Handler{
	final MainActivity activity;
	
	MainActivityHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	public void dispatchMessage(Message msg) {
		// Base dispatch runs first, so any callback or handleMessage work is done before the
		// switch.
		super.dispatchMessage(msg);

		switch (msg.what) {
		// 这里可以修改主页面状态，让用户知道现在已处于登录状态
		case 0:
			if (AppContext.getLoginUser() != null) {
				MainActivity.accountButton
						.setBackgroundResource(R.drawable.main_elephant_loggedin);
				MainActivity.accountStatusText.setText("e宝");
			} else {
				MainActivity.accountButton
						.setBackgroundResource(R.drawable.main_elephant_loggedoff);
				MainActivity.accountStatusText.setText("未登录");
				MainActivity.userSettingsButton
						.setBackgroundResource(R.drawable.main_btn_account_login);
			}
			break;
		}
	}
}
