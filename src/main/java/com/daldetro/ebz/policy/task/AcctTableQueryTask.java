/*
 * Runs a paged account-table query for a policy on a background thread and hands the outcome to
 * PolicyAcctTableActivity on the UI thread. doInBackground passes the string arguments to
 * queryAcctTable, which posts them to the server. On success it turns each returned row into an
 * AccountInfo2 and attaches that list to the result, along with paging extras. onPostExecute then
 * forwards the result, which may be null, to the activity's handleResult.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.AccountInfo2;
import com.daldetro.ebz.ui.policy.PolicyAcctTableActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账户信息查询
 */
public class AcctTableQueryTask extends AsyncTask<String, Integer, ApiResult> {

	/**
	 * Collects the rows parsed during one execution; the list becomes the result payload.
	 */
	private List<AccountInfo2> acctItems = new ArrayList<AccountInfo2>();
	private String policyNo;
	private String startRecord;
	private String queryType;
	private PolicyAcctTableActivity activity;

	public AcctTableQueryTask(
			PolicyAcctTableActivity activity) {
		this.activity = activity;
	}

	/**
	 * Expects params in this order: policy number, start record, query type, branch number; fewer
	 * than four throws ArrayIndexOutOfBoundsException. An IOException becomes a network-error
	 * result instead of propagating.
	 */
	protected ApiResult queryAcctTable(String... param) {
		ApiResult result = null;
		policyNo = param[0];
		startRecord = param[1];
		queryType = param[2];
		String branchNo = param[3];
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("polNo", policyNo);
		params.put("branchNo", branchNo);
		params.put("startRecord", startRecord);
		params.put("queryType", queryType);
		try {
			result = RequestHelper.request(
					"mobile/business/toulian.do?method=queryAcctTable", params);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		if (result == null) {
			return null;
		}
		if (result.isSuccess()) {
			Map<String, Object> data = result.getData();
			List<HashMap<String, String>> list = (List<HashMap<String, String>>) data
					.get("list");
			String hasMore = (String) data.get("hasMore");
			String pageSize = (String) data.get("pageSize");
			// Relies on a successful reply carrying a "list" entry; if it is absent, list is null
			// and size() throws.
			for (int i = 0; i < list.size(); i++) {
				String amount = list.get(i).get("amount");
				String date = list.get(i).get("date");
				String inoutType = list.get(i).get("inoutType");
				String itemName = list.get(i).get("itemName");
				AccountInfo2 account = new AccountInfo2(amount, date,
						inoutType, itemName);
				acctItems.add(account);
			}
			result.setPayload(acctItems);
			// The extra named "pageSize" holds the next start record: pageSize "10" with
			// startRecord "20" gives "30". Both must parse as decimal integers, or
			// NumberFormatException is thrown on the background thread.
			result.putExtra("pageSize",
					(Integer.parseInt(pageSize)+Integer.parseInt(startRecord))+"");
			result.putExtra("hasMore", hasMore);
		}
		return result;
	}

	protected void deliverResult(ApiResult result) {
		// AsyncTask's own onPostExecute does nothing, so the activity is the only receiver, and it
		// is called for null results too.
		super.onPostExecute(result);
		activity.handleResult(result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return queryAcctTable(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
