/*
 * Opens PolicyPaymentHistoryActivity for the policy shown, passing only the activity's policyIndex
 * under "policyIndex". Unlike the claim and dividend queries, it makes no login or level check.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.model3.UserInfo;

class PaymentHistoryClickListener implements View.OnClickListener {
	
	private UserInfo user;
	
	final PolicyDetailMessageActivity activity;
	
	PaymentHistoryClickListener(PolicyDetailMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
    	Intent i = new Intent(activity, PolicyPaymentHistoryActivity.class);
    	i.putExtra("policyIndex", activity.policyIndex);
        activity.startActivity(i);
    }
}
