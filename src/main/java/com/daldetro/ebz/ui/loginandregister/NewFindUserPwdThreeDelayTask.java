/*
 * Waits five seconds on the thread that runs it, then opens the policy screen and posts messages 0
 * and 2 to the main activity's UI handler. It then finishes both recovery screens, the login group
 * and this activity.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Intent;

import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.ui.policy.PolicyActivity;
import com.daldetro.ebz.ui.welcome.MainActivity;

class NewFindUserPwdThreeDelayTask implements Runnable {
	final NewFindUserPwdThreeActivity activity;

	// 构造器
	NewFindUserPwdThreeDelayTask(NewFindUserPwdThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(5000);
			Intent intent = new Intent(activity,
					PolicyActivity.class);
			activity.startActivity(intent);
			MainActivity.uiHandler.sendEmptyMessage(0);
			MainActivity.uiHandler.sendEmptyMessage(2);

			ActivityNavigator.finishActivities(activity,
					NewFindUserPwdActivity.class,
					NewFindUserPwdTwoActivity.class,
					LoginManagerActivityGroup.class);
			activity.finish();

		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
	}

}
