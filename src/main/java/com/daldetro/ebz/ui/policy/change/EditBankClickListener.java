/*
 * Opens the bank-info edit screen for one option row. The row's id, account name, account number,
 * bank name and bank code are copied into the intent extras.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.policy.charge.PolicyEditBankInfoActivity;

class EditBankClickListener implements View.OnClickListener {
	final PolicyContractRecoverOptionActivity activity;
	private final int position;

	EditBankClickListener(
			PolicyContractRecoverOptionActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity,
				PolicyEditBankInfoActivity.class);
		// Every field is read from optionList at click time using the position fixed at
		// construction.
		intent.putExtra("id", activity.optionList.get(position)
				.getId());
		intent.putExtra("accountName", activity.optionList
				.get(position).getAccountName());
		intent.putExtra("accountNo", activity.optionList
				.get(position).getAccountNo());
		intent.putExtra("bankName", activity.optionList
				.get(position).getBankName());
		intent.putExtra("bankCode", activity.optionList
				.get(position).getBankCode());
		// Request code 0 means the edit screen's result returns to this activity's
		// onActivityResult with requestCode 0.
		activity.startActivityForResult(intent, 0);
	}
}
