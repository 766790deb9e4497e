/*
 * Keeps ChoiceDialog.checked in step with each tick or untick in the multi-choice dialog, indexed
 * by row position.
 */
package com.sylarix.mobile.widget;

import android.content.DialogInterface;

class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

	final ChoiceDialog owner;
	
	MultiChoiceListener(ChoiceDialog owner) {
		super();
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		if (isChecked) {
			owner.checked[which] = true;
		} else {
			owner.checked[which] = false;
		}
	}
	
}
