/*
 * Reacts to a purse query on step one by deciding whether the card-payment section and the bank
 * layout are shown. Both are shown only for a successful result whose data holds isExist "1". An
 * empty or different answer hides both and also pre-selects unionPayCheck and hides that box. A
 * null result does the same and adds a generic error toast.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.view.View;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.PurseQueryCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Map;

class CardVisibilityCallback implements PurseQueryCallback {
	CardVisibilityCallback(PolicyChargeStepOneActivity activity) {
		this.activity = activity;
	}

	public void onResult(ApiResult result) {
		if (result == null) {
			this.activity.unionPayLayout.setVisibility(View.GONE);
			this.activity.bankLayout.setVisibility(View.GONE);
			this.activity.unionPayCheck.setChecked(true);
			this.activity.unionPayCheck.setVisibility(View.GONE);
			ToastUtils.show(this.activity, R.string.error_general, ResultType.WRONG);
			return;
		}

		if (result.isSuccess()) {
			Map<String, Object> data = result.getData();
			if ((data != null) && (data.size() > 0)) {
				String isExist = (String) data.get("isExist");
				if (isExist.equals("1")) { // 1显示银联卡支付
					this.activity.unionPayLayout.setVisibility(View.VISIBLE);
					this.activity.bankLayout.setVisibility(View.VISIBLE);
				} else {
					this.activity.unionPayLayout.setVisibility(View.GONE);
					this.activity.bankLayout.setVisibility(View.GONE);
					this.activity.unionPayCheck.setChecked(true);
					this.activity.unionPayCheck.setVisibility(View.GONE);
				}
			} else {
				this.activity.unionPayLayout.setVisibility(View.GONE);
				this.activity.bankLayout.setVisibility(View.GONE);
				this.activity.unionPayCheck.setChecked(true);
				this.activity.unionPayCheck.setVisibility(View.GONE);
			}
		} else {
			// A failed query hides only unionPayLayout and checks unionPayCheck. bankLayout and
			// the box's visibility stay as they were, and the server's message is shown.
			this.activity.unionPayLayout.setVisibility(View.GONE);
			this.activity.unionPayCheck.setChecked(true);
			ToastUtils.show(this.activity, result.getErrorMessage(), ResultType.WRONG);
		}
	}

	final PolicyChargeStepOneActivity activity;
}
