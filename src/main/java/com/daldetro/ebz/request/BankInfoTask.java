/*
 * Loads the current user's bank accounts off the UI thread into a list owned by the caller.
 * requestInBackground queries by the user's ecNo, clears the shared list, turns each bankList
 * entry into an ItemInfo, and attaches both the list and provinceAndCity to the response field. It
 * always returns null. handleResult then dismisses the dialog and passes the response field to
 * BankAccountActivity.onAccountsLoaded on the UI thread.
 */
package com.daldetro.ebz.request;

import android.os.AsyncTask;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiClient;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.usersettings.BankAccountActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankInfoTask extends AsyncTask<String, Integer, ApiResult> {

	private List<ItemInfo> bankAccounts;
	private RatingDialog progressDialog;
	private ApiResult response;
	private BankAccountActivity activity;

	public BankInfoTask(BankAccountActivity activity, List<ItemInfo> bankAccounts) {
		this.activity = activity;
		this.bankAccounts = new ArrayList<>();
		// The caller's own list is kept, not copied, so the accounts written on the worker thread
		// land in that same list.
		this.bankAccounts = bankAccounts;
		this.response = new ApiResult();
		this.progressDialog = new RatingDialog(activity);
	}

	protected ApiResult requestInBackground(String... params) {

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("ecNo", AppContext.getUserInfo().getEcNo());
		parameters.put("polNo", "");
		parameters.put("branchNo", "");
		try {
			response = ApiClient.request("mobile/business/bank.do?method=queryBankInfo",
					parameters);
		} catch (IOException e) {
			response = ApiClient.errorResult();
		}
		// Cleared before the outcome is checked, so a failed or null reply leaves the caller's
		// list empty.
		bankAccounts.clear();
		if (response != null) {
			// 银行信息获取成功
			if (response.isSuccess()) {
				Map getBank = new HashMap();
				getBank = response.getData();
				String provinceAndCity = "";
				List<HashMap<String, Object>> bankList = new ArrayList<>();
				// A successful reply must carry bankList as a list of maps, and every value read
				// from an entry below is cast to String; a value of another type throws
				// ClassCastException.
				bankList = (List<HashMap<String, Object>>) getBank.get("bankList");
				for (int i = 0; i < bankList.size(); i++) {
					HashMap<String, Object> item = bankList.get(i);
					String id = (String) item.get("id");
					String bankNo = (String) item.get("accountNo");
					String bankUserName = (String) item.get("accountName");
					String bankname = (String) item.get("bankName");
					String bankcode = (String) item.get("bankCode");
					String ecNo = (String) item.get("ecNo");
					bankAccounts.add(new ItemInfo(id, bankNo, bankUserName, bankname, bankcode, ecNo));
				}
				provinceAndCity = (String) getBank.get("provinceAndCity");
				// The filled list and provinceAndCity ride on the response field, which is what
				// the activity receives; the null return value carries nothing.
				response.setList(bankAccounts);
				response.putData("provinceAndCity", provinceAndCity);
				return null;
			}
		} else {

			return null;
		}
		return null;

	}

	protected void handleResult(ApiResult resultData) {
		super.onPostExecute(resultData);
		progressDialog.dismiss();
		// Hands over the field rather than resultData, which is always null for this task.
		activity.onAccountsLoaded(response);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
	
	@Override
	protected ApiResult doInBackground(String... params) {
		return requestInBackground(params);
	}

	@Override
	protected void onPostExecute(ApiResult response) {
		handleResult(response);
	}

}
