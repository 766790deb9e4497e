/*
 * Sends the second step of adding a policy binding in the background while a loading dialog is on
 * screen. The request holds the mobile number, SMS code and a flag, plus five identity fields
 * nested under "fiveElements". The reply goes to a StepTwoCallback after the dialog is dismissed,
 * and a network failure arrives as a network-error result.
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

public class AddBindingStepTwoTask extends
		AsyncTask<String, Integer, ApiResult> {

	private StepTwoCallback callback;
	private RatingDialog dialog;

	public AddBindingStepTwoTask(Context context, StepTwoCallback callback) {
		this.callback = callback;
		dialog = DialogUtils.createLoadingDialog(context, null);
	}

	/**
	 * Expects eight args in this order: mobile, SMS code, isPolicyMobile, id number, birthday, id
	 * type, name, gender. Index 2 is read before index 1, but they map to isPolicyMobile and
	 * smsCode respectively.
	 */
	protected ApiResult addBindingStepTwo(String... args) {

		ApiResult result = null;
		String mobile = args[0];
		String isPolicyMobile = args[2];
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mobile", mobile);
		String smsCode = args[1];
		map.put("smsCode", smsCode);
		map.put("isPolicyMobile", isPolicyMobile);
		String idNo = args[3];
		String birthday = args[4];
		String idType = args[5];
		String name = args[6];
		String gender = args[7];
		// The identity fields go into a nested map, so the request body holds a map value under
		// "fiveElements" rather than flat keys.
		Map<String, Object> fixed5Elements = new HashMap<String, Object>();
		fixed5Elements.put("idNo", idNo);
		fixed5Elements.put("birthday", birthday);
		fixed5Elements.put("idType", idType);
		fixed5Elements.put("name", name);
		fixed5Elements.put("gender", gender);
		map.put("fiveElements", fixed5Elements);
		try {
			result = RequestHelper.request(
					"mobile/business/policyBinding.do?method=addStepTwo", map);
		} catch (IOException e) {
			e.printStackTrace();
			result = RequestHelper.createNetworkError();
		}
		if (result == null) {
			return null;
		}
		if (result.isSuccess()) {
			result.getData();
		}
		return result;
	}

	/**
	 * Runs on the UI thread; the callback receives null when RequestHelper returned null, and a
	 * network-error result when the request threw IOException.
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		dialog.dismiss();
		callback.onResult(result);
	};

	protected void updateProgress(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected ApiResult doInBackground(String... args) {
		return addBindingStepTwo(args);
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
