/*
 * Sets the step-two activity's flag to true on the first global layout pass; every later pass
 * finds it true already and changes nothing.
 */
package com.daldetro.ebz.ui.gevey;

import android.view.ViewTreeObserver;

class FlagLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final CardStepTwoActivity activity;

	FlagLayoutListener(CardStepTwoActivity cardStepTwoActivity) {
		super();
		activity = cardStepTwoActivity;
	}

	public void onGlobalLayout() {
		if (!activity.flag)
			activity.flag = true;
	}
}
