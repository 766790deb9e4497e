/*
 * Handles the purse query behind a pay-order request on step one. It sets the activity's paying
 * flag and mirrors it in bankTransferCheck. paying becomes true only when the query succeeds with
 * isExist "1"; any other answer leaves the box unchecked.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.PurseQueryCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Map;

class ExistCheckCallback implements PurseQueryCallback {
	/**
	 * When true, a missing purse also opens the wallet dialog; failed queries and null results
	 * never open it.
	 */
	private final boolean fetchOnMissing;
	final PolicyChargeStepOneActivity activity;

	ExistCheckCallback(PolicyChargeStepOneActivity activity, boolean fetchOnMissing) {
		this.activity = activity;
		this.fetchOnMissing = fetchOnMissing;
	}

	public void onResult(ApiResult result) {
		// A null result is handled like a failure but shows the generic error text.
		if (result == null) {
			this.activity.paying = false;
			this.activity.bankTransferCheck.setChecked(false);
			ToastUtils.show(this.activity, R.string.error_general, ResultType.WRONG);
			return;
		}

		if (result.isSuccess()) {
			Map<String, Object> dataMap = result.getData();
			if ((dataMap != null) && (dataMap.size() > 0)) {
				String isExist = (String) dataMap.get("isExist");
				if (isExist.equals("1"))
					this.activity.paying = true;
				else
					this.activity.paying = false;
			} else {
				this.activity.paying = false;
			}

			if (this.activity.paying)
				this.activity.bankTransferCheck.setChecked(true);
			else {
				this.activity.bankTransferCheck.setChecked(false);
				if (this.fetchOnMissing)
					this.activity.showOpenWalletDialog();
			}
		} else {
			this.activity.paying = false;
			this.activity.bankTransferCheck.setChecked(false);
			ToastUtils.show(this.activity, result.getErrorMessage(), ResultType.WRONG);
		}
	}
}
