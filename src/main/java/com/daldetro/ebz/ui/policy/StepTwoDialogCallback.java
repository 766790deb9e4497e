/*
 * Writes the date chosen in the picker that StepTwoDialogClickListener opens into the activity's
 * birthDateText.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class StepTwoDialogCallback implements OnTextSelectedListener {
	
	final StepTwoDialogClickListener parent;
	
	StepTwoDialogCallback(StepTwoDialogClickListener parent) {

		this.parent = parent;
	}
	
	@Override
	public void select(String text) {
		parent.activity.birthDateText.setText(text);
	}
}
