/*
 * Handles a tap on the hotline dialog's customer service row by dialling
 * HotlineDialog.customerServiceNumber through the activity reached via the parent listener.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.widget.HotlineDialog;
import com.calnenix.mobile.analytics.j;

class HotlineSecondClickListener implements View.OnClickListener {

	final ServiceHotlineClickListener parent;

	HotlineSecondClickListener(ServiceHotlineClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(final View v) {
		j.b();
		parent.activity.dial(HotlineDialog.customerServiceNumber);
	}
}
