/*
 * Calls removeLoadingView first, then runs the password reset with the activity's password only
 * when checkPasswords passes.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

import com.daldetro.ebz.recover.ResetPasswordTask;

class NewFindUserPwdTwoNextListener implements View.OnClickListener {
	final NewFindUserPwdTwoActivity activity;

	// 构造器
	NewFindUserPwdTwoNextListener(NewFindUserPwdTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.removeLoadingView();

		if(activity.checkPasswords()){
			new ResetPasswordTask(activity,new NewFindUserPwdTwoNextCallback(this)).execute(activity.password);
		}
		
	}

}
