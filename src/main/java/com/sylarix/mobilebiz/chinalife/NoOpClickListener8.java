/*
 * Click listener with an empty onClick, so clicks on the attached view do nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class NoOpClickListener8 implements View.OnClickListener {
	
	final InsureStep1 owner;
	NoOpClickListener8(InsureStep1 owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
	}
}
