/*
 * Receives the effective date picked in a dialog, makes the date field visible with that text and
 * stores the same string as inforceDate on the policy application request.
 */
package com.daldetro.ebz.ui.gevey;

import android.view.View;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class EffectDateCallback implements OnTextSelectedListener {

	final CardStepTwoActivity activity;

	EffectDateCallback(CardStepTwoActivity cardStepTwoActivity) {
		super();
		activity = cardStepTwoActivity;
	}

	@Override
	public void select(String datestring) {
		activity.effectDateText.setVisibility(View.VISIBLE);
		activity.effectDateText.setText(datestring);
		activity.policyApplication.request.inforceDate = datestring;

	}

}
