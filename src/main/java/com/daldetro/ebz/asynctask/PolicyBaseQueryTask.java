/*
 * Queries basic policy data without login, from a policy number and personal details, and hands
 * the outcome to PolicyBaseCallback. queryPolicyBase maps five positional arguments onto request
 * parameters. It stores the reply, or a network-error result, in the result field. onPreExecute
 * shows the progress dialog. onPostExecute dismisses it and then gives the callback the field
 * rather than the returned value, so an error result still reaches the caller when the background
 * step returns null.
 */
package com.daldetro.ebz.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PolicyBaseQueryTask extends AsyncTask {

	private PolicyBaseCallback callback;
	private RatingDialog progressDialog;
	private ApiResult result = new ApiResult();

	public PolicyBaseQueryTask(Context context, PolicyBaseCallback callback) {
		progressDialog = new RatingDialog(context);
		this.callback = callback;
	}

	protected ApiResult queryPolicyBase(String... args) {
		Map<String, Object> paramMap = new HashMap<String, Object>();

		// The required order is policy number, name, ID number, birth date, gender; fewer than
		// five arguments throws ArrayIndexOutOfBoundsException.
		String polNo = args[0];
		String name = args[1];
		String idNo = args[2];
		String birthDate = args[3];
		String gender = args[4];

		paramMap.put("polNo", polNo);
		paramMap.put("name", name);
		paramMap.put("idNo", idNo);
		paramMap.put("birthDate", birthDate);
		paramMap.put("gender", gender);

		try {
			result = RequestHelper.request("mobile/noLogin.do?method=queryPolicyBase", paramMap);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
			return null;
		}

		// A null reply is treated as a network failure.
		if (result == null) {
			result = RequestHelper.createNetworkError();
			return null;
		}
		result.isSuccess();
		return result;
	}

	/**
	 * Deliver result to callback
	 * @param result
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		this.callback.onResult(this.result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// This direct cast needs params to be an actual String[] at runtime.
		return queryPolicyBase((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ApiResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
}
