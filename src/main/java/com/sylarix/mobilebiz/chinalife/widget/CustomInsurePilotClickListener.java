/*
 * Turns a click into a call to pilot.driverListener.onPilotSelected(pilot); if no listener is set,
 * the click does nothing.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.view.View;

class CustomInsurePilotClickListener implements View.OnClickListener {

	final CustomInsurePilot pilot;

	CustomInsurePilotClickListener(CustomInsurePilot pilot) {
		this.pilot = pilot;
	}

	@Override
	public void onClick(View v) {
		if (pilot.driverListener != null) {
			pilot.driverListener.onPilotSelected(pilot);
		}
	}
}
