/*
 * Turns the SN info request result into a page reload: on success it appends the returned params
 * to the activity's url and posts message 0 to its handler, while a null or failed result only
 * shows an error toast.
 */
package com.daldetro.ebz.ui.branch;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.task.SnInfoCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Map;

class ApplicationCallback implements SnInfoCallback {

	final FengongsiApplicationActivity activity;

	ApplicationCallback(FengongsiApplicationActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(activity, R.string.error_load_data, ResultType.WRONG);
		} else {
			if (result.isSuccess()) {
				Map<String, Object> data = result.getData();
				activity.params = (String) data.get("params");
				// Example: a url of "a?x=1" with params "k=v" becomes "a?x=1&k=v".
				activity.url += ("&" + activity.params);
				
				activity.messageHandler.sendEmptyMessage(0);
			} else {
				ToastUtils.show(activity, result.getErrorMessage(), ResultType.WRONG);
			}
		}

	}

}
