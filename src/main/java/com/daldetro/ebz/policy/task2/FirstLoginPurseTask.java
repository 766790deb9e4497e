/*
 * Sends a request with no fields to the purse first-login query endpoint in the background and
 * hands the reply to a FirstLoginPurseCallback. onPreExecute shows the RatingDialog. handleResult
 * dismisses it and passes the result field, filled in queryFirstLoginForPurse, to the callback.
 */
package com.daldetro.ebz.policy.task2;

import android.app.Activity;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;

/**
 * 是否首次登陆钱包查询任务
 *
 */
public class FirstLoginPurseTask extends AsyncTask {
	private ApiResult result = new ApiResult();
	private Activity activity;
	private RatingDialog progressDialog;
	private FirstLoginPurseCallback callback;

	public FirstLoginPurseTask(Activity context) {
		this.activity = context;
		this.progressDialog = new RatingDialog(context);
	}
	
	public FirstLoginPurseTask(Activity context,FirstLoginPurseCallback callback) {
		this.progressDialog = new RatingDialog(context);
		this.activity=context;
		this.callback=callback;
	}
	/**
	 * 是否首次登陆钱包
	 */
	protected ApiResult queryFirstLoginForPurse(String... params) {
		// Nothing is put into the request map, so any strings passed to execute are ignored.
		HashMap<String, Object> requestData = new HashMap<String, Object>();
		try {
			 result = RequestHelper.request("mobile/business/purseAction.do?method=queryFirstLoginForPurse", requestData);
		} catch (IOException e) {
			// An IOException becomes a network-error ApiResult, so the callback still receives a
			// result object.
			result = RequestHelper.createNetworkError();
		}
		return null;
	}
	/**
	 * 是否首次登陆钱包
	 * @param response
	 */
	protected void handleResult(ApiResult response) {
		super.onPostExecute(response);
		progressDialog.dismiss();
		// Delivers the result field, since the response argument is null because
		// queryFirstLoginForPurse returns null.
		callback.onResult(result);
	}
	/**
	 * 后台执行请求
	 */
	@Override
	protected Object doInBackground(Object... params) {
		return queryFirstLoginForPurse(java.util.Arrays.copyOf(params, params.length, String[].class));
	}
	/**
	 * 执行完后dismiss对话框
	 * @param result
	 */
	@Override
	protected void onPostExecute(Object result) {
		handleResult((ApiResult)result);
	}
	/**
	 *  UI主线程中调用,显示进度对话框
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
}
