/*
 * Opens the first registration step from MianlinkmanActivity and leaves that activity open
 * underneath.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.app.MyApplication;
import com.daldetro.ebz.ui.loginandregister.RegisterStepOneActivity;

class MianlinkmanRegisterClickListener implements View.OnClickListener {
	final MianlinkmanActivity activity;
	MianlinkmanRegisterClickListener(MianlinkmanActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		// retryCount is a static field on MyApplication, so this assignment changes one app-wide
		// value before registration starts.
		MyApplication.retryCount = 1;
		Intent intent=new Intent(activity, RegisterStepOneActivity.class);
		activity.startActivity(intent);
		
	}
	
}
