/*
 * Handles the check-change of one row in PolicyAccountManageChangeActivity's account list by
 * recording that row's account id as the selection, ticking authCheckBox and redrawing the list.
 */
package com.daldetro.ebz.ui.policy.change;

import android.widget.CompoundButton;

class AccountCheckedListener implements CompoundButton.OnCheckedChangeListener {

	private final int position;
	final PolicyAccountManageChangeActivity activity;

	AccountCheckedListener(PolicyAccountManageChangeActivity activity,
			int position) {
		this.activity=activity;
		this.position = position;

	}

	/**
	 * Runs the same way on check and uncheck, since isChecked is ignored; position must still
	 * index accountList when the event fires.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.selectedAccountId = this.activity.accountList.get(position)
				.getId();
		activity.authCheckBox.setChecked(true);
		activity.refreshAccountList();
	}

}
