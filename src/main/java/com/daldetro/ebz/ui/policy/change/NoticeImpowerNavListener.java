/*
 * Starts NoticeQuestionnaireActivity from the notice activity. It passes the activity's policyNo,
 * policyName and index as the polNo, polName and index extras, and the contract-recover action
 * under POLICYTYPE.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.PolicyAction;

class NoticeImpowerNavListener implements View.OnClickListener {
    final NoticeImpowerActivity activity;

    NoticeImpowerNavListener(NoticeImpowerActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
           Intent intent = new Intent(activity, NoticeQuestionnaireActivity.class);
           intent.putExtra("polNo", activity.policyNo);
           intent.putExtra("polName", activity.policyName);
           intent.putExtra("index", activity.index);
           intent.putExtra("POLICYTYPE", PolicyAction.POLICYCONTRACTRECOVER.toString());
           activity.startActivity(intent);
		
	}
	

}
