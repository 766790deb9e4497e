/*
 * Opens the bank authorization book screen when clicked, telling it which flow it serves through
 * the "policyType" extra.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.ui.policy.charge.PolicyBankAuthorizationBookActivity;

class BankAuthBookClickListener implements View.OnClickListener {
	final PolicyContractRecoverOptionActivity activity;

	BankAuthBookClickListener(
			PolicyContractRecoverOptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				PolicyBankAuthorizationBookActivity.class);
		// The extra carries the text form of PolicyAction.MTNTRIAL_HUANKUAN, not the enum itself.
		intent.putExtra("policyType", PolicyAction.MTNTRIAL_HUANKUAN.toString());
		activity.startActivity(intent);
	}
}
