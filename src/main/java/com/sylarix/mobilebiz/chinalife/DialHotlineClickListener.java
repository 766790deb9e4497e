/*
 * Attached to HotlineDialog.lifeSalesRow. On click it calls analytics j.b(), then dials the
 * literal number 90000 directly.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class DialHotlineClickListener implements View.OnClickListener {

	final PolicyServiceItemClickListener listener;

	DialHotlineClickListener(PolicyServiceItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		com.calnenix.mobile.analytics.j.b();
		listener.owner.callPhone("90000");
	}
}
