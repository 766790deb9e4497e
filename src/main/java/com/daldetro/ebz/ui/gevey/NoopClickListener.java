/*
 * Step-two click listener whose onClick does nothing, so a view it is attached to reacts to clicks
 * with no effect.
 */
package com.daldetro.ebz.ui.gevey;

import android.view.View;

class NoopClickListener implements View.OnClickListener {

	final CardStepTwoActivity activity;
	
	NoopClickListener(CardStepTwoActivity cardStepTwoActivity) {
		super();
		activity = cardStepTwoActivity;
	}

	@Override
	public void onClick(View v) {
	}
}
