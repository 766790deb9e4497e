/*
 * Removes one driver entry from the driver screen when that entry fires its callback, and shows
 * the add button again once fewer than three entries remain.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.widget.CustomInsurePilot;
import com.sylarix.mobilebiz.chinalife.widget.CustomInsurePilotListener;

class InsureDriverPilotRemoved implements CustomInsurePilotListener {

	private final CustomInsurePilot pilot;
	final InsureDriver owner;

	InsureDriverPilotRemoved(InsureDriver owner, final CustomInsurePilot pilot) {
		this.owner = owner;
		this.pilot = pilot;
	}

	@Override
	public void onPilotSelected(CustomInsurePilot view) {
		// Removes the pilot captured at construction, not the callback argument, from both the
		// container and the pilots list. Example: three children drop to two, 2 < 3, so addButton
		// shows.
		owner.driverContainer.removeView(pilot);
		owner.pilots.remove(pilot);
		if (owner.driverContainer.getChildCount() < 3) {
			owner.addButton.setVisibility(View.VISIBLE);
		}
	}
}
