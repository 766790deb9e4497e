/*
 * Queries the bonus data for one policy and branch number off the main thread, showing a
 * RatingDialog while the request runs. onPreExecute shows the dialog. doInBackground stores the
 * server response, or a network-error result on IOException, in the result field. onPostExecute
 * dismisses the dialog and passes that field to the callback.
 */
package com.daldetro.ebz.request;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BonusForPolicyTask extends AsyncTask<String, Integer, ApiResult> {

	/**
	 * Starts as an empty ApiResult and is replaced in doInBackground before onPostExecute reads
	 * it.
	 */
	private ApiResult result = new ApiResult();
	private BonusForPolicyCallback callback;
	private RatingDialog dialog;

	public BonusForPolicyTask(BonusForPolicyCallback callback,
			Context context) {
		super();
		this.callback = callback;
		// 等待视图
		dialog = new RatingDialog(context);
	}
	
	@Override
	protected ApiResult doInBackground(String... params) {
		
		// 参数
		Map<String, Object> param = new HashMap<String, Object>();
		try {
			// Positional arguments: params[0] is the policy number and params[1] is the branch
			// number. With fewer than two arguments this throws ArrayIndexOutOfBoundsException,
			// which the IOException catch does not handle.
			String polNo = params[0];
			String branchNo = params[1];
			param.put("polNo", polNo);
			param.put("branchNo", branchNo);
			result = RequestHelper.request(
					"/mobile/business/policyQuery.do?method=queryBonus4Policy", param);
		} catch (IOException e) {
			e.printStackTrace();
			result = RequestHelper.createNetworkError();
		}

		// The outcome travels through the result field; onPostExecute reads that field rather than
		// this null return value.
		return null;
	}
	
	@Override
	protected void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		// 隐藏等待视图
		dialog.dismiss();
		// 回调
		callback.onResult(this.result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 显示等待视图
		dialog.show();
	}
}
