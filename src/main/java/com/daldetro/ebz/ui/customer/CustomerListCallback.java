/*
 * Handles the service-centre request result for CustomerCenterActivity. A null result shows a
 * network error toast, and a failed one shows its error message. A successful payload becomes both
 * the full list and the filtered list, and is pushed into the adapter.
 */
package com.daldetro.ebz.ui.customer;

import java.util.List;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.task.ServiceCenterCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class CustomerListCallback implements ServiceCenterCallback {
	CustomerListCallback(CustomerCenterActivity activity) {
		this.activity = activity;
	}

	final CustomerCenterActivity activity;

	@Override
	public void onResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(activity, R.string.pub_network_error, ResultType.WRONG);
		} else {
			if (result.isSuccess()) {
				activity.resultList = ((List) result.getPayload());
				activity.resultAdapter.setItems(activity.resultList);
				activity.allClaimCities = activity.resultList;
			} else {
				ToastUtils.show(activity, result.getErrorMessage(),
						ResultType.WRONG);
			}
		}
	}
}
