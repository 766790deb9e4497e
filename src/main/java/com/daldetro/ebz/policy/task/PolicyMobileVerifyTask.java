/*
 * Verifies a mobile number with the policy-binding service in the background while a RatingDialog
 * is shown, then gives the reply to a VerifyResultCallback. The reply is kept in the result field
 * and doInBackground returns null. deliverResult therefore passes this.result, not its own
 * parameter, to the listener. The constructor takes the listener before the context, the reverse
 * of MobileVerifyTask.
 */
package com.daldetro.ebz.policy.task;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PolicyMobileVerifyTask extends AsyncTask<String, Integer, ApiResult> {
	private RatingDialog dialog;
	private VerifyResultCallback listener;
	private ApiResult result;

	public PolicyMobileVerifyTask(VerifyResultCallback listener,Context context) {
		this.listener = listener;
		dialog = new RatingDialog(context);
	}

	// the response is kept in the field and handed to the listener after execution
	protected ApiResult verifyMobile(String... params) {
		// Only the first param, the mobile number, is sent; an IOException is turned into a
		// network-error result.
		String mobile = params[0];
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("mobile", mobile);
		try {
			result = RequestHelper.request("mobile/business/policyBinding.do?method=verifyMobile",body);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		result.isSuccess();
		return null;
	}

	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		dialog.dismiss();
		// Uses the field this.result; the parameter of the same name is always null because
		// verifyMobile returns null.
		listener.onResult(this.result);

	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return verifyMobile(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}

}
