/*
 * Opens NewEclientTreatyActivity over MianlinkmanActivity without finishing it, so pressing back
 * returns to MianlinkmanActivity.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.loginandregister.NewEclientTreatyActivity;

class MianlinkmanTreatyClickListener implements View.OnClickListener {
	final MianlinkmanActivity activity;
	MianlinkmanTreatyClickListener(MianlinkmanActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent=new Intent(activity, NewEclientTreatyActivity.class);
		activity.startActivity(intent);
		
	}
	
}
