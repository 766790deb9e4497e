/*
 * Opens the driver editor for a result, passing the current driver data, only while the driver
 * flag reads "Y"; otherwise a click does nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class DriverInfoClickListener implements View.OnClickListener {
	
	final InsureStep1 owner;
	
	DriverInfoClickListener(InsureStep1 owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if ("Y".equals(owner.driverFlag.getText())) {
			Intent intent = new Intent(owner, InsureDriver.class);
			intent.putExtra("DriverData", owner.driverData);
			// R.string.back serves as the request code for this result.
			owner.startActivityForResult(intent, R.string.back);			
		}
	}
}
