/*
 * Maps a share choice to sendWebpageToWeChat with activity.shareUrl and productName. Index 0
 * passes false, index 1 passes true, and any other index does nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobilebiz.chinalife.widget.ChoiceCallback;

class AccidentStep1NewToggleListener implements ChoiceCallback {

	final AccidentStep1New activity;

	AccidentStep1NewToggleListener(AccidentStep1New activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(int index) {
		switch (index) {
		case 0:
			activity.sendWebpageToWeChat(activity.shareUrl,
					activity.productName, false);
			break;
		case 1:
			activity.sendWebpageToWeChat(activity.shareUrl,
					activity.productName, true);
			break;

		default:
			break;
		}
	}
}
