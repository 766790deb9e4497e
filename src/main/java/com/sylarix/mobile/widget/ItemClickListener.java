/*
 * Forwards a row tap in ChoiceDialog's single-choice list to select, so the listener fires only
 * when the row index changes.
 */
package com.sylarix.mobile.widget;

import android.content.DialogInterface;

class ItemClickListener implements DialogInterface.OnClickListener {

	final ChoiceDialog owner;
		
	ItemClickListener(ChoiceDialog owner) {
		this.owner = owner;
	}
	public void onClick(DialogInterface dialog, int which) {
		owner.select(which);
	}
	
}
