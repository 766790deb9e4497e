/*
 * Sends a purse status update request with no fields in the background and passes the reply to an
 * UpdatePurseStatusCallback if one was given. onPreExecute shows the RatingDialog, and
 * updatePurseStatus stores the reply or a network-error result in the result field. handleResult
 * dismisses the dialog before delivering that field.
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
 * 更新钱包状态任务
 *
 */
public class UpdatePurseStatusTask extends AsyncTask {
	/**
	 * Replaced on each run by the reply or a network-error result. handleResult delivers this
	 * field, since updatePurseStatus returns null.
	 */
	private ApiResult result = new ApiResult();
	private Activity activity;
	private RatingDialog progressDialog;
	private UpdatePurseStatusCallback callback;

	/**
	 * This constructor leaves callback null, so no result is delivered when the
	 * task finishes.
	 */
	public UpdatePurseStatusTask(Activity context) {
		this.activity = context;
		this.progressDialog = new RatingDialog(context);
	}
	
	public UpdatePurseStatusTask(Activity context,UpdatePurseStatusCallback callback) {
		this.progressDialog = new RatingDialog(context);
		this.activity=context;
		this.callback=callback;
	}
	/**
	 * 更新钱包状态
	 */
	protected ApiResult updatePurseStatus(String... params) {
		// No fields are put into the request map, so execute arguments are ignored.
		HashMap<String, Object> requestData = new HashMap<String, Object>();
		try {
			 result = RequestHelper.request("mobile/business/purseAction.do?method=updatePurseStatus", requestData);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		if (result != null) {
			result.isSuccess();
		}
		return null;
	}
	/**
	 * 钱包结果
	 * @param response
	 */
	protected void handleResult(ApiResult response) {
		super.onPostExecute(response);
		progressDialog.dismiss();
		// The guard lets a task from the one-argument constructor dismiss its dialog without a
		// callback.
		if (callback != null) {
			callback.onResult(result);
		}
	}
	/**
	 * 后台执行请求
	 */
	@Override
	protected Object doInBackground(Object... params) {
		return updatePurseStatus(java.util.Arrays.copyOf(params, params.length, String[].class));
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
