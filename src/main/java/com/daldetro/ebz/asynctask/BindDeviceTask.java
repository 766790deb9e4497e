/*
 * Runs a device-binding request off the UI thread, with a progress dialog shown for its duration.
 * onPreExecute shows the dialog. doInBackground calls bindDevice, which stores the server reply,
 * or a network-error result, in the shared result field. onPostExecute passes that field to the
 * callback and then dismisses the dialog. bindDevice returns null on every path, so delivery
 * depends only on the field.
 */
package com.daldetro.ebz.asynctask;

import android.app.Activity;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;

/**
 * 设备绑定
 *
 */
public class BindDeviceTask extends AsyncTask{

	private Activity activity;
	private RatingDialog progressDialog;
	private ApiResult result = new ApiResult();
	private BindDeviceCallback callback;

	public BindDeviceTask(Activity activity, BindDeviceCallback callback){

		this.activity=activity;
		this.callback=callback;
		progressDialog = new RatingDialog(activity);

	}

	protected ApiResult bindDevice(String... args){
		// The request is sent with an empty parameter map, and args are never read.
		HashMap<String,Object> paramMap=new HashMap<String, Object>();
		try {
			result= RequestHelper.request("/mobile/business/userinfo.do?method=bindDevice", paramMap);
		} catch (IOException e) {
			// An IOException is replaced by the result of RequestHelper.createNetworkError(), so
			// the field no longer holds the initial empty ApiResult.
			result=RequestHelper.createNetworkError();
		}


		if(result!=null&&result.isSuccess()){
			result.getData();

		}
		return null;
	}

	/**
	 * Deliver result to callback
	 * @param result
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		// The field is delivered rather than the parameter, because the parameter is the null that
		// bindDevice returns.
		this.callback.onResult(this.result);
		progressDialog.dismiss();

	}

	@Override
	protected Object doInBackground(Object... params) {
		return bindDevice((String[])params);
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
