/*
 * Sends the first step of adding a policy binding in the background while a loading dialog is
 * shown, then passes the server's reply to a StepOneCallback. The dialog is created in the
 * constructor, shown in onPreExecute and dismissed in deliverResult before the callback runs.
 * Progress updates go only to the superclass.
 */
package com.daldetro.ebz.policy.task;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AddBindingStepOneTask extends AsyncTask<String, Integer, ApiResult> {

	private StepOneCallback callback;
	private RatingDialog dialog;

	public AddBindingStepOneTask(Context context, StepOneCallback callback) {
		dialog = DialogUtils.createLoadingDialog(context, null);
		this.callback = callback;
	}

	/**
	 * Args order: policy number, noType key, identityAuth value, branch number, policy code; the
	 * fifth argument is sent as polCode and the fourth as branchNo. An IOException is printed and
	 * replaced by a network-error result.
	 */
	protected ApiResult addBindingStepOne(String... args) {

		String policyId = args[0];
		String key = args[1];
		String key010105 = args[2];
		String key010106 = args[3];
		String dlName = args[4];
		ApiResult result = null;

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("polNo", policyId);
		map.put("polCode", dlName);
		map.put("branchNo", key010106);
		map.put("noType", key);
		map.put("identityAuth", key010105);
		try {
			result = RequestHelper.request(
					"mobile/business/policyBinding.do?method=addStepOne", map);
		} catch (IOException e) {
			e.printStackTrace();
			result = RequestHelper.createNetworkError();
		}
		return result;
	}

	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		// Dismissal comes before the callback, so the dialog is closed even if the callback
		// throws.
		dialog.dismiss();
		callback.onResult(result);
	};

	protected void updateProgress(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected ApiResult doInBackground(String... args) {
		return addBindingStepOne(args);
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

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}
}
