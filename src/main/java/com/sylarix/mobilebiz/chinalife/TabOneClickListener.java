/*
 * Switches the message center to tab 01. It clears the list, highlights the first tab and requests
 * that type's messages.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class TabOneClickListener implements View.OnClickListener {
	final MessageCenterActivity activity;

	TabOneClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The list is cleared first so the new tab's results are not mixed with the old ones.
		// currentType is set before it is passed to the request.
		activity.messages.clear();
		activity.currentType = "01";
		activity.pushTab01Layout
				.setBackgroundResource(R.drawable.product_radio_sel);
		activity.pushTab02Layout.setBackgroundResource(R.drawable.product_radio_bg_normal);
		activity.pushTab03Layout.setBackgroundResource(R.drawable.product_radio_bg_normal);
		activity.requestMessages(activity.currentType);
	}

}
