/*
 * Opens the text-entry screen for the vehicle type, passing its label, current text and selected
 * region code, and waits for a result.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class CarTypeClickListener implements View.OnClickListener {
	
	final InsureStep1 owner;
	CarTypeClickListener(InsureStep1 owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner, EditTextActivity1.class);
		intent.putExtra("title", owner.vehicleType.getLableText());
		intent.putExtra("text", owner.vehicleType.getText());
		intent.putExtra("ComCode", owner.regionSelect.getSelectedKey());
		intent.putExtra("Flag", "carType");
		// The string resource id R.string.app_ok is used as the request code, and the returned
		// result comes back under that code.
		owner.startActivityForResult(intent, R.string.app_ok);
	}
}
