/*
 * Posts three positional string parameters to the add-sale-person endpoint off the UI thread, with
 * a dialog shown from onPreExecute until the reply arrives. doInBackground delegates to
 * requestInBackground, which keeps the reply in the response field; onPostExecute calls
 * handleResult, which dismisses the dialog and hands that field to the callback.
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

public class AddSalePersonTask extends AsyncTask<String, Integer, ApiResult> {
	private RatingDialog progressDialog;
	private ApiResult response = new ApiResult();
	private AddSalePersonCallback listener;
    public AddSalePersonTask(Context ctx, AddSalePersonCallback listener){
    	this.progressDialog = new RatingDialog(ctx);
    	this.listener = listener;
    }
	protected ApiResult requestInBackground(String... params) {
		Map<String, Object> parameters = new HashMap<>();
		// params must hold at least three entries, in the order salestype, userid,
		// promotioncodeothers; fewer throws ArrayIndexOutOfBoundsException on the worker thread.
		String salestype = params[0];
		String userid = params[1];
		String promotioncodeothers = params[2];
		parameters.put("salestype", salestype);
		parameters.put("userid", "");
		parameters.put("promotioncodeothers", promotioncodeothers);
		try {
			response = ApiClient.request("mobile/business/salePersonAction.do?method=addSalePerson", parameters);
		} catch (IOException e) {
			// On an IOException the field gets ApiClient.errorResult() while the task result is
			// null, so the callback still sees the error result.
			response = ApiClient.errorResult();
			return null;
		}
        // 判断
        if (response == null) {
        	response = ApiClient.errorResult();
        	return null;
        }
		return response;
        
	}
	
	protected void handleResult(ApiResult resultData) {
        super.onPostExecute(resultData);
        progressDialog.dismiss();
        // Passes the field, not resultData, because resultData is null on both error paths.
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
