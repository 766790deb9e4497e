/*
 * Loads one pushed message by id from the server and reports the outcome to a
 * MessageDetailCallback. A RatingDialog is shown in onPreExecute and dismissed in deliverResult.
 * The callback reads the result field, not the value from doInBackground. After an IOException,
 * doInBackground returns null while the field carries a network-error ApiResult for the callback.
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

public class MessageDetailTask extends AsyncTask<String, Integer, ApiResult> {

	private RatingDialog dialog;
	private Context context;
	private MessageDetailCallback callback;
	/**
	 * Starts as a blank ApiResult and is replaced by the response or by a network error before the
	 * callback reads it.
	 */
	private ApiResult result = new ApiResult();

	public MessageDetailTask(Context context, MessageDetailCallback callback) {
		this.context = context;
		dialog = new RatingDialog(this.context);
		this.callback = callback;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}

	protected ApiResult queryMessageById(String... params) {
		ApiResult response = null;

		Map<String, Object> request = new HashMap<String, Object>();
		// params[0] is the message id and must be supplied.
		request.put("id", params[0]);

		try {
			response = RequestHelper
					.request("mobile/business/messagePushAction.do?method=queryMessageById",
							request);
			result = response;
		} catch (IOException e) {
			response = RequestHelper.createNetworkError();
			result = response;
			return null;
		}

		// Converts a null response into a network error for the callback; the method itself still
		// returns null.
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
	 * The callback gets this.result; the result parameter is not used.
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		dialog.dismiss();
		callback.onResult(this.result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return queryMessageById(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}
}
