/*
 * Requests a login signature from the purse endpoint in the background and passes the reply to a
 * LoginSignCallback. The RatingDialog is visible from onPreExecute until handleResult.
 * handleResult delivers the result field that getLoginSign filled in.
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
 * 获取登录签名任务
 *
 */
public class LoginSignTask extends AsyncTask {
	private ApiResult result = new ApiResult();
	private Activity activity;
	private RatingDialog progressDialog;
	private LoginSignCallback callback;

	public LoginSignTask(Activity context) {
		this.activity = context;
		this.progressDialog = new RatingDialog(context);
	}
	
	public LoginSignTask(Activity context,LoginSignCallback callback) {
		this.progressDialog = new RatingDialog(context);
		this.activity=context;
		this.callback=callback;
	}
	/**
	 * 获取登录签名
	 */
	protected ApiResult getLoginSign(String... params) {
		// The request map stays empty, so arguments given to execute have no effect on what is
		// sent.
		HashMap<String, Object> requestData = new HashMap<String, Object>();
		try {
			 result = RequestHelper.request("mobile/business/purseAction.do?method=getLoginSign", requestData);
		} catch (IOException e) {
			// An IOException is turned into a network-error ApiResult, so the callback is still
			// handed an object to inspect.
			result = RequestHelper.createNetworkError();
		}
		return null;
	}
	/**
	 * 获取登录签名结果
	 * @param response
	 */
	protected void handleResult(ApiResult response) {
		super.onPostExecute(response);
		progressDialog.dismiss();
		// Uses the field, not the argument, because getLoginSign returns null and the argument is
		// therefore null.
		callback.onResult(result);
	}
	/**
	 * 后台执行请求
	 */
	@Override
	protected Object doInBackground(Object... params) {
		return getLoginSign(java.util.Arrays.copyOf(params, params.length, String[].class));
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
	 * UI主线程中调用,显示进度对话框
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
}
