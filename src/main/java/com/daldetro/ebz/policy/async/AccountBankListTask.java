/*
 * Fetches the bank accounts for one policy on a background thread and hands the outcome to a
 * PolicyAccountManageChangeActivity. onPreExecute shows a progress dialog, and handleResult
 * dismisses it. doInBackground copies the raw params into a String array for loadBanks, which
 * writes everything into the result field. loadBanks returns null, so the activity receives that
 * field rather than the value passed to onPostExecute.
 */
package com.daldetro.ebz.policy.async;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.change.PolicyAccountManageChangeActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountBankListTask extends AsyncTask {

	@SuppressWarnings({ "rawtypes", "unused", "unchecked", "static-access" })
	private PolicyAccountManageChangeActivity activity;
	private RatingDialog progressDialog;
	/**
	 * The outcome is written in loadBanks on the worker thread and read in handleResult on the
	 * main thread after AsyncTask hands control back.
	 */
	private ApiResult result =new ApiResult();

	@SuppressWarnings("unchecked")
	private List<ItemInfo> bankList = new ArrayList<ItemInfo>();

	public AccountBankListTask(PolicyAccountManageChangeActivity activity) {
		this.activity = activity;
		progressDialog = new RatingDialog(activity);
	}

	/**
	 * Expects params[0] as the policy number and params[1] as the branch number; fewer entries
	 * throw ArrayIndexOutOfBoundsException. The logged-in user's ecNo from AppContext is sent with
	 * them.
	 */
	protected ApiResult loadBanks(String... params) {

		Map<String, Object> parameters = new HashMap<String, Object>();
		String ecNo = AppContext.getUserInfo().getEcNo();
		String polNo = params[0];
		String branchNo = params[1];

		parameters.put("polNo", polNo);
		parameters.put("branchNo", branchNo);
		parameters.put("ecNo", ecNo);

		// On IOException the trace is printed and the field keeps its earlier value, which on the
		// first run is the empty ApiResult built at construction.
		try {
			result = RequestHelper.request("mobile/business/bank.do?method=queryBankInfo", parameters);
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (null != result && result.isSuccess()) {
			Map<String, Object> map = result.getData();
			// Each entry is a map of string fields that becomes one ItemInfo, in the order the
			// server sent them.
			List<HashMap<String, Object>> bankInfo = (List<HashMap<String, Object>>) map.get("bankList");
			List<ItemInfo> rreList = new ArrayList<ItemInfo>();
			for (int i = 0; i < bankInfo.size(); i++) {
				String id = (String) bankInfo.get(i).get("id");
				String accountNo = (String) bankInfo.get(i).get("accountNo");
				String accountName = (String) bankInfo.get(i).get("accountName");
				String bankName = (String) bankInfo.get(i).get("bankName");
				String bankCode = (String) bankInfo.get(i).get("bankCode");
				String ecNoResult = (String) bankInfo.get(i).get("ecNo");
				rreList.add(new ItemInfo(id, accountNo, accountName, bankName, bankCode, ecNoResult));
			}
			String provinceAndCity = (String) map.get("provinceAndCity");
			// A missing or empty provinceAndCity turns even a successful response into a
			// network-error result, and the parsed accounts are dropped.
			if (TextUtils.isEmpty(provinceAndCity)) {
				result = RequestHelper.createNetworkError();

			} else {

				// The whole provinceAndCity string goes into text1 without being split, and text2
				// is cleared; BankAreaLoadTask instead splits the same value on '&'.
				GlobalStore.setText1(provinceAndCity);
				GlobalStore.setText2("");
				result.setPayload(rreList);
			}
		}
		return null;

	}

	/**
	 * The dialog is dismissed before the activity is notified, so the activity's handler runs with
	 * the dialog already gone.
	 */
	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		activity.onAccountLoaded(this.result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Arrays.copyOf with String[].class throws ArrayStoreException if any argument passed to
		// execute is not a String.
		return this.loadBanks(java.util.Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		this.handleResult((ApiResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

}
