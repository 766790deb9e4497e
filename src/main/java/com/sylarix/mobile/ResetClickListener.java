/*
 * Clears EditTextActivity's confirming flag when the verification error dialog is answered, so the
 * value can be confirmed again.
 */
package com.sylarix.mobile;

import android.view.View;

class ResetClickListener implements View.OnClickListener{
	final EditTextActivity activity;
	
	ResetClickListener(EditTextActivity owner){
		this.activity = owner;
	}
	@Override
	public void onClick(View v) {
		this.activity.confirming = false;
	}
}
