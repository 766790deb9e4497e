/*
 * Routes every editor action from the field, such as the keyboard's done or enter, to the same
 * confirm path as the title's right action.
 */
package com.sylarix.mobile;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener{
	final EditTextActivity activity;
	
	EditorActionListener(EditTextActivity owner){
		this.activity = owner;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		this.activity.onActionClick(EditTextActivity.ACTION_RIGHT);
		return true;
	}
}
