/*
 * Handles a tap on the hotline dialog's pension row by dialling HotlineDialog.autoSalesNumber
 * through the ChinaLifeActivity held by the parent listener.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.widget.HotlineDialog;
import com.calnenix.mobile.analytics.j;

class HotlineFirstClickListener implements View.OnClickListener {

	final ServiceHotlineClickListener parent;

	HotlineFirstClickListener(ServiceHotlineClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(final View v) {
		j.b();
		parent.activity.dial(HotlineDialog.autoSalesNumber);
	}
}
