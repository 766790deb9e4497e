/*
 * Date callback that reaches the activity through its owning click listener and writes the
 * selected text into birthdayView, which validateInput later reads.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class ClaimServeNoInputListener implements OnTextSelectedListener {
	final ClaimServeNoClickListener owner;
	ClaimServeNoInputListener(ClaimServeNoClickListener owner){
		this.owner = owner;
	}

	@Override
	public void select(String text) {
		owner.activity.birthdayView.setText(text);
	}
	
}
