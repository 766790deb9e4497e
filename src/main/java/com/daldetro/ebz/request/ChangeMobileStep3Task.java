/*
 * Sends the new mobile number to step 3 of the changeCompetenceMobile endpoint off the UI thread
 * and reports the reply to UserMobileAmendActivity.onNewCodeSent. The dialog from
 * DialogUtils.createLoadingDialog is shown in onPreExecute and dismissed in handleResult before
 * the activity is called. requestInBackground returns the reply, so the activity receives exactly
 * what onPostExecute gets.
 */
package com.daldetro.ebz.request;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiClient;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.usersettings.UserMobileAmendActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ChangeMobileStep3Task extends AsyncTask<String, Integer, ApiResult> {

	private UserMobileAmendActivity activity;
	private RatingDialog progressDialog;
	/**
	 * Written by requestInBackground on the worker thread and not read elsewhere in this class.
	 */
	private String newMobile;
	
	public ChangeMobileStep3Task(UserMobileAmendActivity activity) {
		this.activity = activity;
		this.progressDialog = DialogUtils.createLoadingDialog(this.activity, null);
	}

	protected ApiResult requestInBackground(String... params) {
		// params must hold at least one entry, the new mobile number.
		this.newMobile = params[0];
		ApiResult response;
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("newMobile", newMobile);

		try {
			response = ApiClient.request("mobile/business/changeCompetenceMobile.do?method=changeCompetenceMobileStep3", parameters);
		} catch (IOException e) {
			// An IOException becomes ApiClient.errorResult(), so the activity is always called
			// with a result object.
			response = ApiClient.errorResult();
		}
		return response;
	}

	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		activity.onNewCodeSent(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return requestInBackground(params);
	}

	@Override
	protected void onPostExecute(ApiResult response) {
		handleResult(response);
	}

}
