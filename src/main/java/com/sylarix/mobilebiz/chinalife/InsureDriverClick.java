/*
 * Runs the driver screen's initViews again on every click, rebuilding its views.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class InsureDriverClick implements View.OnClickListener {
	
    final InsureDriver owner;
	InsureDriverClick(InsureDriver owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		owner.initViews();
	}
}
