/*
 * Calls the shortPolicyAutoRenewal method of the queryAccessWeChatUrl endpoint with a polNo and a
 * branchNo off the UI thread and reports the reply to a callback. The reply is kept in the
 * response field and requestInBackground returns null. handleResult then dismisses the dialog and
 * passes the field on.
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

public class WeChatRenewalTask extends AsyncTask<String, Integer, ApiResult> {
	private WeChatRenewalCallback listener;
	private ApiResult response = new ApiResult();
	private RatingDialog progressDialog;
	public WeChatRenewalTask(WeChatRenewalCallback listener, Context ctx){
		this.listener = listener;
		this.progressDialog = new RatingDialog(ctx);
	}
	protected ApiResult requestInBackground(String... params) {
        String polNo;
        String branchNo;
        Map<String, Object> parameters = new HashMap<String, Object>();
    	try {
    		// params[0] is polNo and params[1] is branchNo. Reading them inside the try does not
    		// catch ArrayIndexOutOfBoundsException, which is not an IOException.
    		polNo = params[0];
            branchNo = params[1];
	        parameters.put("polNo", polNo);
	        parameters.put("branchNo", branchNo);
    		response = ApiClient.request("/mobile/business/queryAccessWeChatUrl.do?method=shortPolicyAutoRenewal", parameters);
    	} catch (IOException e) {
			e.printStackTrace();
			// After printing the stack trace, the field is set to ApiClient.errorResult(), so the
			// callback still receives a result object.
			response = ApiClient.errorResult();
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
