/*
 * Click handler that opens AccidentMobileBind from AnnuityEStep1, forwarding the customer id and
 * mobile number from a JSON object captured when the listener was built.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

class AnnuityStep1BindListener implements View.OnClickListener {

	final AnnuityEStep1 annuityStep1;
	private final JSONObject customerJson;

	AnnuityStep1BindListener(AnnuityEStep1 annuityStep1,
			JSONObject customerJson) {
		this.annuityStep1 = annuityStep1;
		this.customerJson = customerJson;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(this.annuityStep1,
				AccidentMobileBind.class);
		// optString returns an empty string for a missing key instead of throwing, so absent
		// values still go out as extras. The extra is named CustomerId, while the JSON key is
		// CustomerID.
		intent.putExtra("CustomerId", this.customerJson.optString("CustomerID"));
		intent.putExtra("MobilePhone",
				this.customerJson.optString("MobilePhone"));
		this.annuityStep1.startActivity(intent);
	}

}
