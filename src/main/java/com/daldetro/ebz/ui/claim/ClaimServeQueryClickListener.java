/*
 * On a search click, runs validateInput first, which fills serveNo, insuredName and birthday. Only
 * when it returns true does it start ClaimRptQueryTask with serveItems, a MyClaimResultCallback
 * and those three values in that order.
 */
package com.daldetro.ebz.ui.claim;

import android.view.View;

import com.daldetro.ebz.claim.task.ClaimRptQueryTask;

class ClaimServeQueryClickListener implements View.OnClickListener {
	final ClaimServeActivity activity;
	ClaimServeQueryClickListener(ClaimServeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		if(activity.validateInput()){
			new ClaimRptQueryTask(
					activity, 
					activity.serveItems, 
					new MyClaimResultCallback(this)
				).execute(
					activity.serveNo, 
					activity.insuredName, 
					activity.birthday
			);
		}
	}
}
