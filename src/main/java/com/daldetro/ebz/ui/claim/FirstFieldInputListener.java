/*
 * Receives the date chosen in the picker opened by EditFirstFieldClickListener and sets it as the
 * activity's startTimeText.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

//start time text back
class FirstFieldInputListener implements OnTextSelectedListener{
	final EditFirstFieldClickListener owner;
	FirstFieldInputListener(EditFirstFieldClickListener owner){
		this.owner = owner;
	}
	@Override
	public void select(String text) {
		owner.activity.startTimeText.setText(text);
	}
}
