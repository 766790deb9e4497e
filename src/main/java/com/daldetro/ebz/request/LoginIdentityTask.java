/*
 * Sends a login identity authentication request with no parameters while a RatingDialog is shown,
 * then reports the result field to the callback. An IOException becomes a network-error result;
 * otherwise the field holds the server response.
 */
package com.daldetro.ebz.request;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;

public class LoginIdentityTask extends AsyncTask<String, Integer, ApiResult> {

	private RatingDialog dialog;
	/**
	 * Starts as an empty ApiResult and is replaced by doInBackground before onPostExecute reads
	 * it.
	 */
	private ApiResult result = new ApiResult();
	private IdentityAuthCallback callback;

	public LoginIdentityTask(Context context,IdentityAuthCallback callback) {
		super();
		// 等待视图
		dialog = new RatingDialog(context);
		this.callback = callback;

	}

	@Override
	protected ApiResult doInBackground(String... params) {

		// 参数
		HashMap<String, Object> param = new HashMap<String, Object>();
		try {
			result = RequestHelper.request("mobile/business/policyQuery.do?method=loginIdentityAuthentication",
					param);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		// The null return is ignored; onPostExecute passes this.result instead.
		return null;
	}
	
	@Override
	protected void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		// 隐藏等待视图
		dialog.dismiss();
		// 登录回调
		callback.onResult(this.result);
		
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 显示等待视图
		dialog.show();
	}

}
