/*
 * Handles the confirm button of the stop-renewal dialog by starting TestCodeChangeActivity. The
 * intent carries the policy index, the selected productName under "time" and the policy-stop
 * action under POLICYTYPE.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.PolicyAction;

class StopConfirmClickListener implements View.OnClickListener {
    final StopInsuranceClickListener parent;

    StopConfirmClickListener(StopInsuranceClickListener stopInsuranceClickListener) {
		parent=stopInsuranceClickListener;
	}

	@Override
	public void onClick(View v) {
		Intent intent =new Intent(parent.activity,TestCodeChangeActivity.class);
		// Passes the position of the first record whose pay mode equals the selection as
		// added_index. With no match, the extra is not set at all.
		for(int i=0;i<parent.activity.stopRecords.size();i++){
			if(parent.activity.stopRecords.get(i).getPayMode().equals(parent.activity.selectedRecordId)){
				intent.putExtra("added_index", i);
				break;
			}
		}
		intent.putExtra("index",parent.activity.policyIndex);
		intent.putExtra("time", parent.activity.productName);
		intent.putExtra("POLICYTYPE",PolicyAction.POLICYSTOP.toString());
		parent.activity.startActivity(intent);
	}

}
