/*
 * Dials the chosen service number: the id argument, which is the value column of the selected row,
 * is passed to the launcher's callPhone after j.b() is called.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.AmountInputListener;

class ServicePhoneSelectListener implements
		AmountInputListener {
	final ServicePhoneClickListener owner;

	ServicePhoneSelectListener(ServicePhoneClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSelected(int which, String id,
			String name) {
		com.calnenix.mobile.analytics.j.b();
		owner.launcher.callPhone(id);
	}
}
