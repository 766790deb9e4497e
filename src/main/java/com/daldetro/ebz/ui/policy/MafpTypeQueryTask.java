/*
 * Sends a mafp type change for a policy in the background while a RatingDialog is shown, then
 * hands the outcome to a MafpTypeCallback. onPreExecute shows the dialog. doInBackground copies
 * the raw params into a String array for requestMafpType. onPostExecute dismisses the dialog and
 * reports. The outcome travels in the result field, not in the return value.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class MafpTypeQueryTask extends AsyncTask {
	
	private RatingDialog progressDialog;
	
	private MafpTypeCallback callback;
	
	public MafpTypeQueryTask(Context context,MafpTypeCallback callback) {
		progressDialog = new RatingDialog(context);
		this.callback = callback;
	}
	
	/**
	 * Written on the worker thread and read in showResult; it starts as an empty ApiResult.
	 */
	private ApiResult result = new ApiResult();

	protected ApiResult requestMafpType(String... args) {
		
		Map<String, Object> map = new HashMap<String, Object>();
		// Only an exact match of the first argument with that label gives F; any other value,
		// including null, gives N.
		String mafpAltType = "自动垫交".equals(args[0]) ? "F" : "N";
		String polNo = args[1];
		String mobileCode = args[2];
		String custPwd = args[3];
		String branchNo = args[4];
		
		map.put("mafpAltType", mafpAltType);
		map.put("polNo", polNo);
		map.put("mobileCode", mobileCode);
		
		try {
			// The password is sent as its MD5 digest; if that algorithm is unavailable, custPwd is
			// left out of the map.
			map.put("custPwd", Md5Utils.md5(custPwd));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		map.put("branchNo", branchNo);
		
	
		String url = "mobile/business/mtnMafpType.do?method=mtnMafpType";
		try {
			result = RequestHelper.request(url, map);
				
				
			} catch (IOException e) {
				// An IOException becomes the standard network error result instead of leaving the
				// task.
				result = RequestHelper.createNetworkError();
			}
			return null;
		
	}
	
	protected void showResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		// Passes the result field rather than the parameter, since the parameter is the null that
		// doInBackground returned.
		callback.onResult(this.result);		
	}

	@Override
	protected Object doInBackground(Object... params) {
		return requestMafpType(java.util.Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((ApiResult) result);

	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

}
