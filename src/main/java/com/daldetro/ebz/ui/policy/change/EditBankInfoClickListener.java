/*
 * Opens PolicyEditBankInfoActivity for one row, passing that row's account fields and the current
 * policy's branch number as extras.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.policy.charge.PolicyEditBankInfoActivity;

class EditBankInfoClickListener implements View.OnClickListener {

	private final int position;
	final PolicyAccountManageChangeActivity activity;

	EditBankInfoClickListener(PolicyAccountManageChangeActivity activity,
			int position) {
		this.activity=activity;
		this.position = position;

	}

	public void onClick(View view) {
		Intent intent = new Intent(this.activity,
				PolicyEditBankInfoActivity.class);
		// Each extra reads accountList.get(position) afresh, so position must be in range at click
		// time.
		intent.putExtra("id", this.activity.accountList.get(position)
				.getId());
		intent.putExtra("accountName", this.activity.accountList.get(position)
				.getAccountName());
		intent.putExtra("accountNo", this.activity.accountList.get(position)
				.getAccountNo());
		intent.putExtra("bankName", this.activity.accountList.get(position)
				.getBankName());
		intent.putExtra("bankCode", this.activity.accountList.get(position)
				.getBankCode());
		intent.putExtra("AddOrCompile", 1);
		intent.putExtra("branchNo", this.activity.currentPolicy.getBranchNo());
		// Started for result with request code 0, so the outcome comes back to
		// PolicyAccountManageChangeActivity.
		this.activity.startActivityForResult(intent, 0);
	}

}
