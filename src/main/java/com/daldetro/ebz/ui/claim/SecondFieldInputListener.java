/*
 * Receives the date chosen in the picker opened by EditSecondFieldClickListener and sets it as the
 * activity's endTimeText.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

//end time text back
class SecondFieldInputListener implements OnTextSelectedListener{
	final EditSecondFieldClickListener owner;
	SecondFieldInputListener(EditSecondFieldClickListener owner){
		this.owner = owner;
	}
	@Override
	public void select(String text) {
		owner.activity.endTimeText.setText(text);
	}
	
}
