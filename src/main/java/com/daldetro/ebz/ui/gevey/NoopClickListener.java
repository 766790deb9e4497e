package com.daldetro.ebz.ui.gevey;

import android.view.View;

/**
 * Click handler that intentionally performs no action.
 */
class NoopClickListener implements View.OnClickListener {

	final CardStepTwoActivity activity;
	
	NoopClickListener(CardStepTwoActivity cardsteptwoactivity) {
		super();
		activity = cardsteptwoactivity;
	}

	@Override
	public void onClick(View v) {
	}
}
