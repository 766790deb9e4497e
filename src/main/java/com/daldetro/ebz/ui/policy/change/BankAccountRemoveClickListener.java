/*
 * Starts removal of one bank account row when it is clicked, passing the row's id to
 * RemoveBankTask and handing the reply to BankAccountRemoveCallback.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.policy.task2.RemoveBankTask;

class BankAccountRemoveClickListener implements View.OnClickListener {
	final PolicyContractRecoverOptionActivity activity;
	private final int position;

	BankAccountRemoveClickListener(
			PolicyContractRecoverOptionActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		RemoveBankTask task = new RemoveBankTask(activity,
				new BankAccountRemoveCallback(this));
		// The position is fixed at construction but looked up in optionList only at click time.
		task.execute(new String[] { activity.optionList.get(position).getId() });
	}
}
