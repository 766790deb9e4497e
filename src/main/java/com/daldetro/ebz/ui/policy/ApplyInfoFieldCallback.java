/*
 * Takes the date picked in the dialog that ApplyInfoFieldClickListener opens and writes it into
 * the activity's end date view.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class ApplyInfoFieldCallback implements OnTextSelectedListener {
	
	final ApplyInfoFieldClickListener parent;
	
	ApplyInfoFieldCallback(ApplyInfoFieldClickListener parent) {
		
		this.parent = parent;
	}
	
	@Override
	public void select(String text) {
		parent.activity.endDateView.setText(text);
	}
}
