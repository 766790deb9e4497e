/*
 * Checks a device-binding SMS code with the server in the background and reports the outcome
 * through DeviceBindCallback. Arguments arrive as (code, mobile). checkDeviceBindCode posts them
 * with a fixed operation name and stores the reply, or a network-error result, in the result
 * field. The dialog is shown before the request and dismissed before the callback runs. The
 * callback receives the field, so the error result is still delivered when the background step
 * returns null.
 */
package com.daldetro.ebz.asynctask;

import android.app.Activity;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 检查设备绑定验证码
 *
 */
public class DeviceBindVerifyTask extends AsyncTask {

	private DeviceBindCallback callback;
	private RatingDialog progressDialog;
	private ApiResult result = new ApiResult();

	public DeviceBindVerifyTask(Activity activity, DeviceBindCallback callback) {
		progressDialog = new RatingDialog(activity);
		this.callback = callback;
	}

	protected ApiResult checkDeviceBindCode(String... args) {
		Map<String, Object> paramMap = new HashMap<String, Object>();

		// At least two arguments are required, code first and mobile second; fewer throws
		// ArrayIndexOutOfBoundsException on the background thread.
		String mobileCode = args[0];
		String mobile = args[1];

		paramMap.put("operationName", "DEVICE-BINDED");
		paramMap.put("mobileCode", mobileCode);
		paramMap.put("mobile", mobile);

		try {
			result = RequestHelper.request("mobile/vCode.do?method=checkVerifyCode", paramMap);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
			return null;
		}

		// A null reply is handled the same way as a network failure.
		if (result == null) {
			result = RequestHelper.createNetworkError();
			return null;
		}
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
		// Arrays.copyOf builds a real String[] whatever array type execute received; an element
		// that is not a String throws ArrayStoreException.
		return checkDeviceBindCode(java.util.Arrays.copyOf(params, params.length, String[].class));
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
