/*
 * Click listener that finishes the AboutUsActivity it was built with, closing that screen.
 */
package com.daldetro.ebz.ui.welcome;

import android.view.View;
import android.view.View.OnClickListener;

class FinishClickListener implements OnClickListener{
	final AboutUsActivity activity;
	
	FinishClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}
	
	final public void onClick(View v) {
		activity.finish();
	}
}
