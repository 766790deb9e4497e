/*
 * Asks the server about unread messages since a start time and reports the outcome to a
 * NoreadByTimeCallback. A RatingDialog is shown before the request and dismissed after it. The
 * callback receives the result field, not the return value. On an IOException the method returns
 * null but the field holds a network-error ApiResult, so the callback still sees a failure.
 */
package com.daldetro.ebz.message.task;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class NoreadByTimeTask extends AsyncTask<String, Integer, ApiResult> {

	private RatingDialog dialog;
	private Context context;
	private NoreadByTimeCallback callback;
	/**
	 * The ApiResult the callback will receive; the request code replaces it on each path.
	 */
	private ApiResult result = new ApiResult();

	public NoreadByTimeTask(Context context, NoreadByTimeCallback callback) {
		this.context = context;
		dialog = new RatingDialog(this.context);
		this.callback = callback;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}

	protected ApiResult queryNoreadByTime(String... params) {
		ApiResult response = null;

		Map<String, Object> request = new HashMap<String, Object>();
		// params[0] is sent as "startTime"; at least one argument is required.
		request.put("startTime", params[0]);

		try {
			response = RequestHelper
					.request("mobile/business/messagePushAction.do?method=queryNoreadGBByTime",
							request);
			result = response;
		} catch (IOException e) {
			response = RequestHelper.createNetworkError();
			result = response;
			return null;
		}

		// A null response becomes a network error in the field, while the return value stays null.
		if (response == null) {
			result = RequestHelper.createNetworkError();
		} else {
			if (response.isSuccess()) {
				result = response;
			}
		}

		return response;
	}

	/**
	 * Reports this.result, so what onPostExecute is given does not affect the callback.
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		dialog.dismiss();
		callback.onResult(this.result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return queryNoreadByTime(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}
}
