/*
 * Sends a mobile number to step 1 of service-password setup off the UI thread and reports the
 * reply to a callback. The reply is stored in the response field, which handleResult passes on
 * after dismissing the dialog, whatever requestInBackground returns.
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

public class ServicePasswordTask extends AsyncTask<String, Integer, ApiResult>{
	private Context context;
	private RatingDialog progressDialog;
	private ApiResult response = new ApiResult();
	private ServicePasswordCallback listener;
	public ServicePasswordTask(ServicePasswordCallback listener, Context ctx){
		this.listener = listener;
		progressDialog = new RatingDialog(ctx);
	}
	protected ApiResult requestInBackground(String... params) {
		
		Map<String, Object> parameters = new HashMap<>(); 
		// params must hold at least one entry, the mobile number.
		parameters.put("mobile", params[0]);
		try {
			response = ApiClient.request("mobile/business/userinfo.do?method=setServicePasswordStep1", parameters);
		} catch (IOException e) {
			// After an IOException the field keeps its previous value, the empty ApiResult created
			// when the task was built, because nothing else is assigned on this path.
			e.printStackTrace();
		}
		if (response == null) {
			// A null reply is replaced by a fresh ApiResult marked unsuccessful, which is both
			// returned and left in the field for the callback.
			this.response = new ApiResult();
            this.response.setSuccess(false);
            return this.response;
		} else if (response.isSuccess()) {
			// 验证码发送成功
			
		}

		// The success branch adds nothing, so the field alone carries the reply to the callback.
		return null;
	}
	
	protected void handleResult(ApiResult resultData) {
        super.onPostExecute(resultData);
        progressDialog.dismiss();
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
