/*
 * Click listener that makes its FlowActivity finish with a result; FlowNextClickListener does
 * exactly the same.
 */
package com.daldetro.ebz.ui.welcome;

import android.view.View;
import android.view.View.OnClickListener;

class FlowBackClickListener implements OnClickListener{
	
	final FlowActivity activity;
	
	FlowBackClickListener(FlowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	final public void onClick(View v) {
		activity.finishWithResult();
	}
}
