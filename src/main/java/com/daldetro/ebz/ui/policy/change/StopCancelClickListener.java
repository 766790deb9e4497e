/*
 * Serves as the cancel button listener of the stop-renewal dialog built by
 * StopInsuranceClickListener; its onClick takes no action of its own.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class StopCancelClickListener implements View.OnClickListener {
	final StopInsuranceClickListener parent;

    StopCancelClickListener(StopInsuranceClickListener stopInsuranceClickListener) {
		parent=stopInsuranceClickListener;
	}

	@Override
	public void onClick(View v) {
		
	}

}
