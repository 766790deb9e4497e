/*
 * Runs an add-bank-card request off the UI thread and hands the outcome to an AddBankCallback.
 * onPreExecute shows a RatingDialog. doInBackground copies the varargs into a String array and
 * calls addBankInfo, which posts five fields and stores the reply in the result field.
 * handleResult then dismisses the dialog and passes that field to the callback.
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
 * 添加银行卡任务
 *
 */
public class AddBankTask extends AsyncTask {

	/**
	 * Starts as an empty ApiResult and is replaced on each run by the server reply or a
	 * network-error result. It is written on the background thread and read in handleResult, and
	 * it is what the callback receives.
	 */
	private ApiResult result = new ApiResult();

	private Activity activity;

	private RatingDialog progressDialog;
	private AddBankCallback callback;

	public AddBankTask(Activity context) {
		this.activity = context;
		this.progressDialog = new RatingDialog(context);
	}
	
	public AddBankTask(Activity context,AddBankCallback callback) {
		this.progressDialog = new RatingDialog(context);
		this.activity=context;
		this.callback=callback;
	}

	/**
	 * 添加银行卡
	 */
	protected ApiResult addBankInfo(String... params) {
		// Params must hold at least five strings in the order ecNo, accountName, bankName,
		// bankCode, accountNo, as in execute(ecNo, name, bank, code, no). Fewer than five throws
		// ArrayIndexOutOfBoundsException.
		String ecNo = params[0];
		String accountName = params[1];
		String bankName = params[2];
		String bankCode = params[3];
		String accountNo = params[4];

		Map<String, Object> postData = new HashMap<String, Object>();
		postData.put("ecNo", ecNo);
		postData.put("accountName", accountName);
		postData.put("bankName", bankName);
		postData.put("bankCode", bankCode);
		postData.put("accountNo", accountNo);

		try {
			 result = RequestHelper.request("mobile/business/bank.do?method=addBankInfo", postData);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}

		// Only a non-null successful reply is unpacked. The card fields returned in its data, plus
		// the server-assigned id, are copied into extras under the same keys, so the callback can
		// read them from the result.
		if (result != null && result.isSuccess()) {
			Map<String, Object> bankData = result.getData();
			String banCode = (String) bankData.get("bankCode");
			String banName = (String) bankData.get("bankName");
			String accNo = (String) bankData.get("accountNo");
			String accName = (String) bankData.get("accountName");
			String ecNumber = (String) bankData.get("ecNo");

			String id = (String) bankData.get("id");

			result.putExtra("bankCode", banCode);
			result.putExtra("bankName", banName);
			result.putExtra("accountNo", accNo);
			result.putExtra("accountName", accName);
			result.putExtra("id", id);

			result.putExtra("ecNo", ecNumber);
		}
		return null;
	}
	/**
	 * 添加银行卡结果
	 * @param response
	 */
	protected void handleResult(ApiResult response) {
		super.onPostExecute(response);
		progressDialog.dismiss();
		// The callback receives the result field, since addBankInfo returns null and so the
		// response argument is null.
		callback.onResult(result);
	}
	/**
	 * 后台执行请求
	 */
	@Override
	protected Object doInBackground(Object... params) {
		return addBankInfo(java.util.Arrays.copyOf(params, params.length, String[].class));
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
