package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.datastore.BizPreferences;

class FirstUseClickListener implements View.OnClickListener {
	
	final InsureStep1 owner;
	private final BizPreferences authenticator;
	FirstUseClickListener(InsureStep1 owner, BizPreferences authenticator) {
		this.owner = owner;
		this.authenticator = authenticator;
	}
	/**
	 * The left ("不再提示") button records first use as "Y" and commits before loading cities. Any other view
	 * runs action 2 instead.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cancel) {
			authenticator.beginEdit();
			authenticator.putString("first_use", "Y");
			authenticator.commit();
			owner.initCity();
		} else {
			owner.onActionClick(2);
		}
	}
}
