/*
 * Requests SN information for the special services with an empty form and hands the server's
 * ApiResult to the callback. The response is kept in the result field, because query returns null
 * and deliver reads that field rather than its argument. The dialog shows from onPreExecute, and
 * nothing is delivered when the activity is finishing.
 */
package com.daldetro.ebz.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 特色服务的SN信息查询
 */
public class SnInfoTask extends AsyncTask<String, Integer, ApiResult> {

	private SnInfoCallback callback = null;

	private RatingDialog dialog = null;

	/**
	 * Starts as an empty ApiResult; query replaces it with the response or with a network-error
	 * result.
	 */
	private ApiResult result = new ApiResult();

	private Activity activity = null;

	public SnInfoTask(SnInfoCallback callback, Context context) {
		this.callback = callback;
		dialog = new RatingDialog(context);
		// The context must be an Activity, since it is cast here.
		activity = (Activity) context;
	}

	protected ApiResult query(String... params) {

		Map<String, Object> form = new HashMap<String, Object>();
		try {
			result = RequestHelper
					.request("/mobile/business/specialService.do?method=getSnInfo",
							form);
		} catch (IOException e) {
			e.printStackTrace();
			result = RequestHelper.createNetworkError();
		}
		return null;
	}

	protected void deliver(ApiResult response) {
		super.onPostExecute(response);
		// If the activity is finishing, the dialog stays open and the callback is skipped.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		dialog.dismiss();
		// Passes the field written by query, not the onPostExecute argument, which is always null.
		callback.onResult(result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return query(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliver(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}

}
