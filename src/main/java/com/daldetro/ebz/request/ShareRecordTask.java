/*
 * Records a share action on the server off the UI thread and reports the reply to a callback.
 * requestInBackground sends content, url, channelType and isSuccess from four positional strings,
 * keeps the reply in the response field, and always returns null. handleResult dismisses the
 * dialog and hands that field to the callback.
 */
package com.daldetro.ebz.request;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiClient;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ShareRecordTask extends AsyncTask<String, Integer, ApiResult> {
	private RatingDialog progressDialog;
	private ApiResult response = new ApiResult();
	private ShareCallback listener;
    public ShareRecordTask(Context ctx, ShareCallback listener){
    	this.progressDialog = new RatingDialog(ctx);
    	this.listener = listener;
    }
	protected ApiResult requestInBackground(String... params) {
		Map<String, Object> parameters = new HashMap<>();
		// params must hold four entries in the order content, url, channelType, isSuccess;
		// isSuccess is sent as the string given, not parsed.
		parameters.put("content", params[0]);
		parameters.put("url", params[1]);
		parameters.put("channelType", params[2]);
		parameters.put("isSuccess", params[3]);
		try {
			response = ApiClient.request("mobile/business/shareAction.do?method=addShareRecord", parameters);
		} catch (IOException e) {
			// An IOException and a null reply both end with ApiClient.errorResult() in the field.
			response = ApiClient.errorResult();
		}
        // 判断
        if (response == null) {
        	response = ApiClient.errorResult();
        	return null;
        }
        return null;
	}
	
	protected void handleResult(ApiResult resultData) {
        super.onPostExecute(resultData);
        progressDialog.dismiss();
        // The field is used because resultData is always null here.
        listener.onResult(response);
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
