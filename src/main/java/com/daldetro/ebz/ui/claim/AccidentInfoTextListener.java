/*
 * Copies text chosen through an OnTextSelectedListener callback into occurDateView on the
 * ClaimAccidentInfoActivity given at construction.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class AccidentInfoTextListener implements OnTextSelectedListener{
	final ClaimAccidentInfoActivity activity;
	AccidentInfoTextListener(ClaimAccidentInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void select(String text) {
		activity.occurDateView.setText(text);
	}
	
}
