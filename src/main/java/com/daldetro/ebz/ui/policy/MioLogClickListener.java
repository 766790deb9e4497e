/*
 * Opens PolicyQueryMioLogActivity for the policy shown, passing only the activity's policyIndex
 * under "policyIndex". No login or level check is made first.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

class MioLogClickListener implements View.OnClickListener{
	
	final PolicyDetailMessageActivity activity;
	
	MioLogClickListener(PolicyDetailMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, PolicyQueryMioLogActivity.class);
		i.putExtra("policyIndex", activity.policyIndex);
		activity.startActivity(i);
	}
}
