/*
 * Handles the confirm button of the delete dialog by looking up the row's account id and starting
 * a RemoveBankTask whose result goes to DeleteResultCallback.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.policy.task2.RemoveBankTask;

class ConfirmDeleteClickListener implements View.OnClickListener {
	final DeleteBankInfoClickListener parent;
	private final int position;

	ConfirmDeleteClickListener(DeleteBankInfoClickListener deleteBankInfoClickListener,
							   int position) {
		this.parent=deleteBankInfoClickListener;
		this.position = position;

	}

	public void onClick(View view) {

		// The id is read at click time, so position must still match accountList when the dialog
		// is confirmed.
		String accountId = parent.activity.accountList.get(position).getId();
		new RemoveBankTask(parent.activity,
				new DeleteResultCallback(this)).execute(new String[] { accountId });
	}
}
