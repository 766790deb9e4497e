/*
 * Asks the server whether the user has a customer password, sending an empty parameter map, and
 * reports the reply to a callback. requestInBackground keeps the reply in the response field and,
 * on success, copies hasCustPwd from the data map into the result's extras. It returns null, so
 * handleResult passes the field to the callback after dismissing the dialog.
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

public class CustomerPwdCheckTask extends AsyncTask<String, Integer, ApiResult> {
	private RatingDialog progressDialog;
	private ApiResult response = new ApiResult();
	private CustomerPwdCallback listener; 
	public CustomerPwdCheckTask(CustomerPwdCallback listener, Context ctx){
		this.listener = listener;
		this.progressDialog = new RatingDialog(ctx);
	}
	
	protected ApiResult requestInBackground(String... params) {
		Map<String, Object> parameters = new HashMap<>();
		try {
			response = ApiClient.request("/mobile/business/userinfo.do?method=validateHasCustomerPwd", parameters);
		} catch (IOException e) {
			e.printStackTrace();
			response = ApiClient.errorResult();
		}
		// This method sets the hasCustPwd extra only when the reply succeeds, so an error result
		// reaches the callback without it being set here.
		String hasCustPwd = "";
        // 判断
        if (response.isSuccess()) {
        	Map<String, Object> userMap = new HashMap<String, Object>();
        	userMap = response.getData();
        	// The data map must hold hasCustPwd as a String, or the cast throws
        	// ClassCastException; if the key is missing, the value is null and null is what gets
        	// stored.
        	hasCustPwd = (String) userMap.get("hasCustPwd");
        	response.putExtra("hasCustPwd", hasCustPwd);
        }

		return null;
	}
	
	 protected void handleResult(ApiResult resultData) {
	        super.onPostExecute(resultData);
	        progressDialog.dismiss();
	        // Passes the field because resultData is always null for this task.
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
