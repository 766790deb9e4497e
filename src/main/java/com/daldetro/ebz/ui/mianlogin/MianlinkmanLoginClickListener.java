/*
 * Opens LoginManagerActivityGroup from MianlinkmanActivity and finishes that activity, so pressing
 * back from login does not return to it.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.loginandregister.LoginManagerActivityGroup;

class MianlinkmanLoginClickListener implements View.OnClickListener {
	final MianlinkmanActivity activity;
	MianlinkmanLoginClickListener(MianlinkmanActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent=new Intent(activity,LoginManagerActivityGroup.class);
		activity.startActivity(intent);
		activity.finish();
		
	}
	
}
