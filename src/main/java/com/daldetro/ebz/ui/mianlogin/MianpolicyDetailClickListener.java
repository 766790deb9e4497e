/*
 * Opens MianPolicyDetailCodeActivity and passes it three values held by the base info screen as
 * extras.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.view.View;

class MianpolicyDetailClickListener implements View.OnClickListener {
	final MianpolicybaseinfoActivity activity;
	MianpolicyDetailClickListener(MianpolicybaseinfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {

		Intent intent=new Intent(activity,MianPolicyDetailCodeActivity.class);
		intent.putExtra("mobile", activity.mobile);
		intent.putExtra("branchNo", activity.branchNo);
		// The extra key is polNo, but the value comes from the activity field policyNo; the
		// receiving screen has to read polNo.
		intent.putExtra("polNo", activity.policyNo);
		activity.startActivity(intent);
	}
	
}
