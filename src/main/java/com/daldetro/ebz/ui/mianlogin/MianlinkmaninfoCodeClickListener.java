/*
 * Opens MianlinkmaninfoCodeActivity from MianlinkmaninfoActivity with no extras and keeps the info
 * screen on the back stack.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.view.View;

class MianlinkmaninfoCodeClickListener implements View.OnClickListener {

	final MianlinkmaninfoActivity activity;
	MianlinkmaninfoCodeClickListener(MianlinkmaninfoActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		Intent intent=new Intent(activity,MianlinkmaninfoCodeActivity.class);
		activity.startActivity(intent);	
	}

}
