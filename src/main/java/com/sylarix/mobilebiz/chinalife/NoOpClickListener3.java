/*
 * Click listener with an empty onClick; the ChinaLifeActivity reference it keeps goes unread.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class NoOpClickListener3 implements View.OnClickListener {

	final ChinaLifeActivity activity;

	NoOpClickListener3(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
	}
}
