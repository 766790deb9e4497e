/*
 * Receives the branch service list for FengongsiChannelActivity. On success it replaces channels,
 * pushes them into the current adapter and points filtered at the same list so item clicks index
 * it. A null or failed result shows an error toast instead.
 */
package com.daldetro.ebz.ui.branch;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.model.ServiceItem;
import com.daldetro.ebz.task.ServiceListCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

class ChannelResultListener implements ServiceListCallback {

	final FengongsiChannelActivity activity;

	ChannelResultListener(FengongsiChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(activity, R.string.error_load_data, ResultType.WRONG);
		} else {
			if (result.isSuccess()) {
				activity.channels = (List<ServiceItem>) result.getPayload();
				activity.adapter.setItems(activity.channels);
				activity.filtered = activity.channels;
			} else {
				ToastUtils.show(activity, result.getErrorMessage(), ResultType.WRONG);
			}
		}

	}
}
