/*
 * Opens a ListPickerDialog over SessionData's endorsement list, titled with a prompt to choose the
 * injured person's name, and routes the choice to PolicyholderPickedListener. When the session
 * list is null the click does nothing, but an empty list is still shown.
 */
package com.daldetro.ebz.ui.claim;

import android.view.View;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;

import java.util.List;

class PolicyholderPickerClickListener implements View.OnClickListener{
	final ClaimSearchAfterLoginActivity activity;
	PolicyholderPickerClickListener(ClaimSearchAfterLoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		List<PolicyProduct> policyholders = SessionData.getEndorsements();
		if(policyholders != null){
			new ListPickerDialog(
					activity,
					view,
					"请选择出险人名字",
					policyholders,
					new PolicyholderPickedListener(this)
					).show();
		}
	}
}
