/*
 * Queries the sale-person record for the current user off the UI thread, sending an empty
 * parameter map, and reports the reply to a callback. The reply is kept in the response field, and
 * handleResult dismisses the dialog and passes that field on. As a result, the callback gets the
 * error result even on the paths that return null.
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

public class SalePersonQueryTask extends AsyncTask<String, Integer, ApiResult> {
	private RatingDialog progressDialog;
	private ApiResult response = new ApiResult();
	private SalePersonQueryCallback listener;
    public SalePersonQueryTask(Context ctx, SalePersonQueryCallback listener){
    	this.progressDialog = new RatingDialog(ctx);
    	this.listener = listener;
    }
	protected ApiResult requestInBackground(String... params) {
		Map<String, Object> parameters = new HashMap<>();
		try {
			response = ApiClient.request("mobile/business/salePersonAction.do?method=querySalePersonByUserId", parameters);
		} catch (IOException e) {
			response = ApiClient.errorResult();
			// The field already holds the error result, so returning null here does not affect
			// what the callback receives.
			return null;
		}
        // 判断
        if (response == null) {
        	// A null reply is replaced by ApiClient.errorResult(), so the callback is handed the
        	// error result rather than null.
        	response = ApiClient.errorResult();
        	return null;
        }
		return response;
        
	}
	
	protected void handleResult(ApiResult resultData) {
        super.onPostExecute(resultData);
        progressDialog.dismiss();
        // resultData is null after a failure, so the field is passed instead.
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
