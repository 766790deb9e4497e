/*
 * Fetches purse charge information for one policy and bank account in the background and reports
 * it to a PurseChargeInfoCallback. queryPurseChargeInfo maps six positional strings into the
 * request and keeps the reply in the result field. handleResult dismisses the RatingDialog and
 * delivers that field.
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
 * 钱包缴费信息任务
 *
 */
public class PurseChargeInfoTask extends AsyncTask {
	private ApiResult result = new ApiResult();
	private Activity activity;
	private RatingDialog progressDialog;
	private PurseChargeInfoCallback callback;

	public PurseChargeInfoTask(Activity context) {
		this.activity = context;
		this.progressDialog = new RatingDialog(context);
	}
	
	public PurseChargeInfoTask(Activity context,PurseChargeInfoCallback callback) {
		this.progressDialog = new RatingDialog(context);
		this.activity=context;
		this.callback=callback;
	}

	/**
	 * 钱包缴费信息
	 */
	protected ApiResult queryPurseChargeInfo(String... params) {
		Map<String, Object> requestData = new HashMap<String, Object>();
		// Params must carry six strings in the order acctName, idType, polNo, bankCode, idNo,
		// acctNo, as in execute(name, idType, polNo, code, idNo, acctNo). A shorter array throws
		// ArrayIndexOutOfBoundsException.
		String acctName = params[0];
		String idType = params[1];
		String polNo = params[2];
		String bankCode = params[3];
		String idNo = params[4];
		String acctNo = params[5];
		requestData.put("acctName", acctName);
		requestData.put("idType", idType);
		// polNos is sent as a String array holding the single polNo, not as a plain string.
		String[] array = new String[] {polNo};
		requestData.put("polNos", array);
		requestData.put("bankCode", bankCode);
		requestData.put("idNo", idNo);
		requestData.put("acctNo", acctNo);
		try {
			 result = RequestHelper.request("mobile/business/payment.do?method=queryPurseChargeInfo", requestData);
		} catch (IOException e) {
			// An IOException yields a network-error ApiResult in place of a reply.
			result = RequestHelper.createNetworkError();
		}
		if (result != null) {
			result.isSuccess();
		}
		return null;
	}
	/**
	 * 钱包缴费信息
	 * @param response
	 */
	protected void handleResult(ApiResult response) {
		super.onPostExecute(response);
		progressDialog.dismiss();
		// The callback gets the result field, because queryPurseChargeInfo returns null and the
		// argument is null.
		callback.onResult(result);
	}
	/**
	 * 后台执行请求
	 */
	@Override
	protected Object doInBackground(Object... params) {
		return queryPurseChargeInfo(java.util.Arrays.copyOf(params, params.length, String[].class));
	}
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
