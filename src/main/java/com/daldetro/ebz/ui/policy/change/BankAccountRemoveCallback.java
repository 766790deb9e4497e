/*
 * Handles the reply to a bank-account removal request started by BankAccountRemoveClickListener.
 * On success it refreshes the option list of the owning PolicyContractRecoverOptionActivity; on
 * failure it shows the server's error message.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.RemoveBankCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class BankAccountRemoveCallback implements RemoveBankCallback {
	/**
	 * The screen is reached through the listener that created this callback, not held directly.
	 */
	final BankAccountRemoveClickListener owner;

	BankAccountRemoveCallback(
			BankAccountRemoveClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(ApiResult apiResult) {
		// A null result means the removal request got no reply.
		if (apiResult == null) {
			ToastUtils.show(owner.activity, R.string.pub_network_error, ResultType.WRONG);
			return;
		}
		if (apiResult.isSuccess()) {
			owner.activity.refreshOptions();
		} else {
			ToastUtils.show(owner.activity, apiResult
					.getErrorMessage(), ResultType.WRONG);
		}
	}

}
