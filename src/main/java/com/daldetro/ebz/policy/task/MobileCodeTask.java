/*
 * Sends a mobile number and an mtnType value to the mobile code endpoint and shows a dialog while
 * the request runs. sendMobileCode keeps the response in the result field and returns null.
 * deliverResult then passes that field, not its own parameter, to the callback.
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

public class MobileCodeTask extends AsyncTask<String, Integer, ApiResult> {
    private MobileCodeCallback listener;
	private RatingDialog progressDialog;
	private ApiResult result;

	public MobileCodeTask(MobileCodeCallback listener, Context context) {
		this.listener = listener;
		progressDialog = new RatingDialog(context);
	}

	protected ApiResult sendMobileCode(String... params) {
        // Expects the mobile number first and the value sent as mtnType second.
        String mobileNumber    = params[0];
        String modify          = params[1];
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile",mobileNumber);
        map.put("mtnType",modify);
		try {
			result = RequestHelper.request(
					"mobile/business/policyMtn.do?method=policyMtnMobileCode", map);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		
		if (result != null && result.isSuccess()) {
			result.getData();
		}
		return null;
	}

	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		// The dialog is closed before the listener runs, both on the UI thread.
		progressDialog.dismiss();
		listener.onResult(this.result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return sendMobileCode(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}
}
