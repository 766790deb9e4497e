/*
 * Click listener that calls finishWithResult on its FlowActivity, with the same effect as
 * FlowBackClickListener.
 */
package com.daldetro.ebz.ui.welcome;

import android.view.View;
import android.view.View.OnClickListener;

class FlowNextClickListener implements OnClickListener{
	
	final FlowActivity activity;
	
	FlowNextClickListener(FlowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	final public void onClick(View v) {
		activity.finishWithResult();
	}
}
