/*
 * Queries pushed messages from a start time and reports the outcome to a MessageByEcnoCallback. A
 * RatingDialog is shown before the request and dismissed after it. The callback gets the result
 * field, not the value doInBackground returns. After a network failure that field holds a
 * network-error ApiResult even though doInBackground returns null.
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

public class MessageByEcnoTask extends AsyncTask<String, Integer, ApiResult> {

	private RatingDialog dialog;
	private Context context;
	private MessageByEcnoCallback callback;
	/**
	 * Value handed to the callback. It stays a blank ApiResult only if the request code never
	 * assigns it.
	 */
	private ApiResult result = new ApiResult();

	public MessageByEcnoTask(Context context, MessageByEcnoCallback callback) {
		this.context = context;
		dialog = new RatingDialog(this.context);
		this.callback = callback;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}

	/**
	 * params[0] is sent as "startTime", so at least one parameter must be passed to execute.
	 */
	protected ApiResult queryMessageByEcno(String... params) {
		ApiResult response = null;

		Map<String, Object> request = new HashMap<String, Object>();
		request.put("startTime", params[0]);

		try {
			response = RequestHelper
					.request("mobile/business/messagePushAction.do?method=queryMessageByEcno",
							request);
			result = response;
		} catch (IOException e) {
			response = RequestHelper.createNetworkError();
			result = response;
			// Returning null here does not reach the callback, which reads the field just set.
			return null;
		}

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
	 * The parameter is ignored; the callback always receives this.result.
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		dialog.dismiss();
		callback.onResult(this.result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return queryMessageByEcno(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}
}
