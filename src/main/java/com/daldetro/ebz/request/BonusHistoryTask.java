/*
 * Requests the bonus history off the main thread with an empty parameter map, showing a
 * RatingDialog meanwhile. doInBackground ignores its arguments and stores the response, or a
 * network-error result on IOException, in the result field. onPostExecute dismisses the dialog and
 * hands that field to the callback.
 */
package com.daldetro.ebz.request;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;

public class BonusHistoryTask extends AsyncTask<String, Integer, ApiResult> {

	/**
	 * Starts as an empty ApiResult; doInBackground overwrites it before the callback sees it.
	 */
	private ApiResult result = new ApiResult();
	private BonusHistoryCallback callback;
	private RatingDialog dialog;

	public BonusHistoryTask(BonusHistoryCallback callback,
			Context context) {
		super();
		this.callback = callback;
		// 等待视图
		dialog = new RatingDialog(context);
	}
	
	@Override
	protected ApiResult doInBackground(String... params) {
		
		// 参数
		HashMap<String, Object> param = new HashMap<String, Object>();
		try {
			result = RequestHelper.request(
					"/mobile/business/policyQuery.do?method=queryBonusHistory", param);
		} catch (IOException e) {
			e.printStackTrace();
			result = RequestHelper.createNetworkError();
		}

		// This null is unused: onPostExecute passes this.result, not its parameter, to the
		// callback.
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
