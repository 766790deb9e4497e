/*
 * Takes the date picked in the dialog that ApplyInfoNameClickListener opens and writes it into the
 * activity's start date view.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class ApplyInfoNameCallback implements OnTextSelectedListener {
	
	final ApplyInfoNameClickListener parent;
	
	ApplyInfoNameCallback(ApplyInfoNameClickListener parent) {

		this.parent = parent;
	}
	
	@Override
	public void select(String text) {
		parent.activity.startDateView.setText(text);
	}
}
