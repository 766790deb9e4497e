/*
 * Opens AddInsuredActivity to edit the insured person at a given position, passing that position
 * as the "index" extra and expecting a result back.
 */
package com.daldetro.ebz.ui.gevey;

import android.content.Intent;
import android.view.View;

class EditInsuredClickListener implements View.OnClickListener {

	final CardStepTwoActivity activity;

	EditInsuredClickListener(CardStepTwoActivity cardStepTwoActivity, int i) {
		super();
		activity = cardStepTwoActivity;
		index = i;
	}

	private final int index;

	@Override
	public void onClick(View v) {
		// The current step-two entries are saved first so they are kept while the other screen is
		// in front.
		activity.saveInsuredInfo();
		Intent intent = new Intent(activity, AddInsuredActivity.class);
		intent.putExtra("index", index);
		activity.startActivityForResult(intent, 1);
	}
}
