/*
 * Handles a tap on the hotline dialog's auto sales row by dialling HotlineDialog.lifeSalesNumber
 * through the parent listener's activity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.widget.HotlineDialog;
import com.calnenix.mobile.analytics.j;

class HotlineThirdClickListener implements View.OnClickListener {

	final ServiceHotlineClickListener parent;

	HotlineThirdClickListener(ServiceHotlineClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(final View v) {
		j.b();
		parent.activity.dial(HotlineDialog.lifeSalesNumber);
	}
}
