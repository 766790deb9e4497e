/*
 * Fetches one page of fund account entries for a policy on a worker thread and hands the outcome
 * to PolicyAccountInfoActivity. doInBackground calls queryAccountInfo, which posts the policy,
 * branch and start offset, turns each returned map into an AccountInfo, and attaches that list and
 * the paging extras to the result. onPostExecute then routes the result through deliverResult to
 * activity.handleResult on the UI thread.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.AccountInfo;
import com.daldetro.ebz.ui.policy.PolicyAccountInfoActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountInfoTask extends AsyncTask<String,Integer,ApiResult> {

	/**
	 * Filled by queryAccountInfo and set as the payload; because it is a field, entries would add
	 * up if that method ran twice on one instance.
	 */
	private List<AccountInfo> accounts = new ArrayList<AccountInfo>();

	private String polNo;
	private String branchNo;
	private String pageSize;
	private String startRecord;
	private PolicyAccountInfoActivity activity;
	public AccountInfoTask(PolicyAccountInfoActivity activity){
		this.activity=activity;
	}
	protected ApiResult queryAccountInfo(String... params) {

		// The parameter order is policy number, start offset, branch number; fewer than three
		// strings throws ArrayIndexOutOfBoundsException.
		polNo = params[0];
		startRecord = params[1];
		branchNo = params[2];

		ApiResult result;

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("polNo", polNo);
		map.put("branchNo", branchNo);
		map.put("startRecord", startRecord);

		try {
			result = RequestHelper.request("mobile/business/toulian.do?method=queryAccountInfo", map);
		} catch (IOException e) {
			// A network failure still yields a result object, so the parsing below runs only when
			// the request reported success.
			result = RequestHelper.createNetworkError();
		}
		
		if (result != null && result.isSuccess()) {
			Map<String, Object> data = result.getData();

			List ai = (List) data.get("list");

			String hasMore=(String)data.get("hasMore");
			String size=(String)data.get("pageSize");
			for (int i = 0; i < ai.size(); i++) {

				String accoutId = (String) ((HashMap) ai.get(i)).get("accoutId");
				String availUnit = (String) ((HashMap) ai.get(i)).get("availUnit");
				String currUnit = (String) ((HashMap) ai.get(i)).get("currUnit");
				String evltDate = (String) ((HashMap) ai.get(i)).get("evltDate");
				String fundCode = (String) ((HashMap) ai.get(i)).get("fundCode");
				String fundName = (String) ((HashMap) ai.get(i)).get("fundName");
				String polName = (String) ((HashMap) ai.get(i)).get("polName");

				AccountInfo accounts = new AccountInfo(accoutId, availUnit, currUnit,
						evltDate, fundCode, fundName,polName);
				this.accounts.add(accounts);
			}//for
			result.setPayload(accounts);
			// The next start offset is the page size plus this start, both parsed as integers and
			// sent back as a string: pageSize "10" with startRecord "20" gives "30". A non-numeric
			// value throws NumberFormatException.
			result.putExtra("pageSize", Integer.parseInt(size)+Integer.parseInt(startRecord)+"");
			result.putExtra("hasMore",hasMore);	
		}
			return result;
			}

	protected void deliverResult(ApiResult result){
		super.onPostExecute(result);
		activity.handleResult(result);
	}
	protected void updateProgress(Integer...values){
		super.onProgressUpdate(values);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return queryAccountInfo(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	
}
