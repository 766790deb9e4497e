/*
 * Opens the bank authorization book screen from step two, passing the MTNTRIAL_HUANKUAN action as
 * the policyType extra.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.ui.policy.charge.PolicyBankAuthorizationBookActivity;

class OpenAuthorizationClickListener implements View.OnClickListener {
	final PolicyChargeStepTwoActivity activity;

	OpenAuthorizationClickListener(PolicyChargeStepTwoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.activity, PolicyBankAuthorizationBookActivity.class);
		// The enum is sent as its toString() text, not as a serialized value.
		intent.putExtra("policyType", PolicyAction.MTNTRIAL_HUANKUAN.toString());
		this.activity.startActivity(intent);
	}
}
