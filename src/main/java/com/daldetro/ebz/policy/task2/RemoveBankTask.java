/*
 * Deletes a saved bank card by its id in the background and reports to a RemoveBankCallback.
 * Unlike the sibling tasks it takes a plain Context. Its one constructor requires the callback,
 * and handleResult delivers the result field after dismissing the RatingDialog.
 */
package com.daldetro.ebz.policy.task2;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 删除银行卡任务
 *
 */
public class RemoveBankTask extends AsyncTask {

	private ApiResult result = new ApiResult();
	private RatingDialog progressDialog;
	private RemoveBankCallback callback;

	public RemoveBankTask(Context context,RemoveBankCallback callback) {
		this.progressDialog = new RatingDialog(context);
		this.callback=callback;
	}

	/**
	 * 删除银行卡
	 */
	protected ApiResult removeBank(String... params) {
		// params[0] is the card id and the only value posted. An empty params array throws
		// ArrayIndexOutOfBoundsException.
		String id = params[0];
		Map<String, Object> postData = new HashMap<String, Object>();
		postData.put("id", id);
		try {
			 result = RequestHelper.request("mobile/business/bank.do?method=removeBankInfo", postData);

		} catch (IOException e) {
			// An IOException produces a network-error ApiResult, so the callback still receives a
			// result.
			result = RequestHelper.createNetworkError();
		}
		return null;
	}
	/**
	 * 删除银行卡结果
	 * @param response
	 */
	protected void handleResult(ApiResult response) {
		super.onPostExecute(response);
		progressDialog.dismiss();
		// The callback gets the result field, since removeBank returns null and the argument is
		// null.
		callback.onResult(result);
	}

	/**
	 * 后台执行请求
	 */
	@Override
	protected Object doInBackground(Object... params) {
		return removeBank(java.util.Arrays.copyOf(params, params.length, String[].class));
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
