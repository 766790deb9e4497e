/*
 * Handles a tap on the hotline dialog's life sales row by dialling the fixed literal string
 * "12345" instead of a HotlineDialog field.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.calnenix.mobile.analytics.j;

class HotlineFourthClickListener implements View.OnClickListener {

	final ServiceHotlineClickListener parent;

	HotlineFourthClickListener(ServiceHotlineClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(final View v) {
		j.b();
		parent.activity.dial("12345");
	}
}
