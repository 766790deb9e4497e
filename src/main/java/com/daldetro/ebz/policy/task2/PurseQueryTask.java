/*
 * Queries purse information in the background, optionally for one policy and branch, and reports
 * to a PurseQueryCallback when one was supplied. The RatingDialog appears in onPreExecute and is
 * dismissed in handleResult. handleResult hands over the result field that queryPurse set.
 */
package com.daldetro.ebz.policy.task2;

import android.app.Activity;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 钱包查询任务
 *
 */
public class PurseQueryTask extends AsyncTask {
	/**
	 * Replaced on each run by the reply or a network-error result. handleResult reads it, since
	 * queryPurse returns null.
	 */
	private ApiResult result = new ApiResult();
	private Activity activity;
	private RatingDialog progressDialog;
	private PurseQueryCallback callback;

	/**
	 * A task built here has no callback; its result is not delivered.
	 */
	public PurseQueryTask(Activity context) {
		this.activity = context;
		this.progressDialog = new RatingDialog(context);
	}
	
	public PurseQueryTask(Activity context,PurseQueryCallback callback) {
		this.progressDialog = new RatingDialog(context);
		this.activity=context;
		this.callback=callback;
	}

	/**
	 * 钱包查询
	 */
	protected ApiResult queryPurse(String... params) {
		Map<String, Object> requestData = new HashMap<String, Object>();
		String polNo = null;
		String branchNo = null;
		// polNo and branchNo are sent only when at least two params are given. With zero or one
		// argument the request map stays empty, so execute() and execute(polNo) send the same
		// request.
		if (params.length > 1) {
			polNo = params[0];
			branchNo = params[1];
			requestData.put("polNo", polNo);
			requestData.put("branchNo", branchNo);
		}
		try {
			 result = RequestHelper.request("mobile/business/purseAction.do?method=queryPurse", requestData);
		} catch (IOException e) {
			// An IOException becomes a network-error ApiResult rather than leaving the empty
			// initial one.
			result = RequestHelper.createNetworkError();
		}
		if (result != null) {
			result.isSuccess();
		}
		return null;
	}
	/**
	 * 钱包查询结果
	 * @param response
	 */
	protected void handleResult(ApiResult response) {
		super.onPostExecute(response);
		progressDialog.dismiss();
		// The null check lets a task built with the one-argument constructor still dismiss its
		// dialog and finish.
		if (callback != null) {
			callback.onResult(result);
		}
	}
	/**
	 * 后台执行请求
	 */
	@Override
	protected Object doInBackground(Object... params) {
		return queryPurse(java.util.Arrays.copyOf(params, params.length, String[].class));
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
