/*
 * Handles the reply to a purse query for PolicyActivity. A null reply shows the network error
 * toast and a failed reply shows the server's error message. A successful reply whose data has
 * isExist equal to "1" records the returned mobile number and may reload the matched policies,
 * while an empty or null data map does nothing.
 */
package com.daldetro.ebz.ui.policy;

import java.util.Map;

import com.daldetro.ebz.common.constant.CommonConstants;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.PolicyUtil;
import com.daldetro.ebz.policy.task2.PurseQueryCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class MobileCheckCallback implements PurseQueryCallback {

	final PolicyActivity activity;

	MobileCheckCallback(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(activity, R.string.pub_network_error,
					ResultType.WRONG);
		} else {
			if (result.isSuccess()) {
				Map<String, Object> data = result.getData();
				if (data != null && data.size() > 0 && ((String) data.get("isExist")).equals("1")) {
					// CommonConstants.mobileNo is static, so the number outlives this callback and
					// is passed straight into the next call.
					CommonConstants.mobileNo = (String) data.get("mobile_no");
					// loadMatchedPolicies runs only when removeMismatchedPolicies returns false; a
					// true result ends the handling here.
					if (!PolicyUtil.removeMismatchedPolicies(CommonConstants.mobileNo)) {
						activity.loadMatchedPolicies();
					}
				}
			} else {
				ToastUtils.show(activity, result.getErrorMessage(),
						ResultType.WRONG);
			}
		}
	}

}
