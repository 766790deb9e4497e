/*
 * Asks the login service for the system status in the background and hands the reply to
 * LoginActivity.onStatusResult. On success, the status and notice fields from the data are copied
 * into extras. The loading dialog is shown and dismissed only while the activity is non-null and
 * not finishing. Once it is finishing, the activity is not called at all.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.loginandregister.LoginActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 系统状态查询
 */
public class SysStatusTask extends AsyncTask<String, Integer, ApiResult> {

	LoginActivity activity;
	private RatingDialog dialog;

	public SysStatusTask(LoginActivity activity) {
		this.activity = activity;
		dialog = DialogUtils.createLoadingDialog(activity, null);
	}

	/**
	 * Sends an empty body and ignores param; an IOException becomes a network-error result, and a
	 * null reply is returned as null.
	 */
	protected ApiResult checkSysStatus(String... param) {
		ApiResult result = null;
		Map<String, Object> params = new HashMap<String, Object>();
		try {
			result = RequestHelper.request(
					"mobile/login.do?method=checkSysStatus", params);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		if (result == null) {
			return null;
		}
		if (result.isSuccess()) {
			Map<String, Object> data = result.getData();
			String status = (String) data.get("status");
			String notice = (String) data.get("notice");
			// A missing status or notice becomes a null extra rather than being skipped.
			result.putExtra("status", status);
			result.putExtra("notice", notice);
		}
		return result;
	}

	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		// When the activity is null or finishing, neither the dismissal nor the callback runs, so
		// the result is dropped.
		if (activity != null && activity.isFinishing() == false) {
			dialog.dismiss();
			activity.onStatusResult(result);
		}

	};

	protected void updateProgress(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return checkSysStatus(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (activity != null && activity.isFinishing() == false) {
			dialog.show();
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}
}
