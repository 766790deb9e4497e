/*
 * Deletes one pushed message by id on the server and reports the outcome to a
 * MessageDeleteCallback. A RatingDialog is shown in onPreExecute and dismissed in deliverResult.
 * The callback receives the result field rather than doInBackground's return value. On an
 * IOException the method returns null while the field holds a network-error ApiResult.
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

public class MessageDeleteTask extends AsyncTask<String, Integer, ApiResult> {

	private RatingDialog dialog;
	private Context context;
	private MessageDeleteCallback callback;
	/**
	 * Holds what the callback will see. The request path overwrites it with the response or with a
	 * network error.
	 */
	private ApiResult result = new ApiResult();

	public MessageDeleteTask(Context context, MessageDeleteCallback callback) {
		this.context = context;
		dialog = new RatingDialog(this.context);
		this.callback = callback;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}

	protected ApiResult deleteMessage(String... params) {
		ApiResult response = null;

		Map<String, Object> request = new HashMap<String, Object>();
		// params[0] is sent as the message "id"; calling execute with no arguments throws on this
		// line.
		request.put("id", params[0]);

		try {
			response = RequestHelper
					.request("mobile/business/messagePushAction.do?method=deleteMessageById",
							request);
			result = response;
		} catch (IOException e) {
			response = RequestHelper.createNetworkError();
			result = response;
			return null;
		}

		// A null response is reported to the callback as a network error, while null is still
		// returned.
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
	 * Passes this.result instead of the parameter, so a null return from deleteMessage still gives
	 * the callback an ApiResult.
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		dialog.dismiss();
		callback.onResult(this.result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return deleteMessage(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}
}
