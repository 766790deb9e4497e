/*
 * Maps a share choice to step.shareWebpage with shareUrl and productName. Index 0 passes false,
 * index 1 passes true, and other indices are ignored.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobilebiz.chinalife.widget.ChoiceCallback;

class AccidentStep1ToggleListener implements ChoiceCallback {

	final AccidentStep1 step;

	AccidentStep1ToggleListener(AccidentStep1 step) {
		this.step = step;
	}

	@Override
	public void onClick(int index) {
		switch (index) {
		case 0:
			step.shareWebpage(step.shareUrl, step.productName, false);
			break;
		case 1:
			step.shareWebpage(step.shareUrl, step.productName, true);
			break;
		default:
			break;
		}
	}
}
