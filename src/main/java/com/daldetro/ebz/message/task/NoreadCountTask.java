/*
 * Fetches the unread message count from the server with no request parameters and reports it to a
 * NoreadCountCallback. Unlike the other message tasks, it shows no dialog. The callback gets the
 * result field, which holds the response or a network-error ApiResult. doInBackground may return
 * null.
 */
package com.daldetro.ebz.message.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;

import java.io.IOException;

public class NoreadCountTask extends AsyncTask<String, Integer, ApiResult> {

	private NoreadCountCallback callback;
	private ApiResult result = new ApiResult();

	public NoreadCountTask(NoreadCountCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * params are ignored; a null request map is sent.
	 */
	protected ApiResult queryNoreadCount(String... params) {
		ApiResult response = null;
		try {
			response = RequestHelper
					.request("mobile/business/messagePushAction.do?method=queryNoreadCount",
							null);
			result = response;
		} catch (IOException e) {
			response = RequestHelper.createNetworkError();
			result = response;
			return null;
		}

		// A null response is reported to the callback as a network error.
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
	 * Only the callback is called, with this.result; there is no dialog to dismiss.
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		callback.onResult(this.result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return queryNoreadCount(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}
}
