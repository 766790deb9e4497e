/*
 * Handles a row's delete button by showing a two-button dialog asking whether to delete that bank
 * account row. Confirming hands the row position to ConfirmDeleteClickListener, and the other
 * button gets a NoOpClickListener.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;

class DeleteBankInfoClickListener implements View.OnClickListener {

	private final int position;
	final PolicyAccountManageChangeActivity activity;

	DeleteBankInfoClickListener(PolicyAccountManageChangeActivity activity,
			int position) {
		this.activity=activity;
		this.position = position;

	}

	public void onClick(View view) {
		DialogUtils.showTwoButtonDialog(this.activity, "您确定要删除此行银行账户信息吗？",
																new ConfirmDeleteClickListener(this,position), new NoOpClickListener(
																		this));
	}

}
