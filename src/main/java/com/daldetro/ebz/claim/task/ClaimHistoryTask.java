/*
 * Fetches the processing history of one claim number in the background and hands it to
 * ClaimDisposePathActivity. onPreExecute shows a RatingDialog, doInBackground copies its arguments
 * into a String array for queryHistory, and queryHistory posts the claim number and turns each
 * claimList entry into a TitledEntry. onPostExecute dismisses the dialog and calls onQueryResult.
 * The field result is shared state: queryHistory writes it on the worker thread, and deliverResult
 * reads it on the main thread instead of the value passed through onPostExecute.
 */
package com.daldetro.ebz.claim.task;

import android.os.AsyncTask;

import com.daldetro.ebz.claim.model.TitledEntry;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.claim.ClaimDisposePathActivity;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClaimHistoryTask extends AsyncTask {

	private ClaimDisposePathActivity activity;
	private RatingDialog loadingDialog;

	private List<TitledEntry> histories = new ArrayList<TitledEntry>();
	/**
	 * Starts as an empty ApiResult, which queryHistory replaces with the server reply or with a
	 * network-error result.
	 */
	private ApiResult result = new ApiResult();

	public ClaimHistoryTask(List<TitledEntry> histories, ClaimDisposePathActivity activity) {
		this.histories = histories;
		this.activity = activity;
		this.loadingDialog = new RatingDialog(this.activity);
	}

	/* gets called in worker thread */
	protected ApiResult queryHistory(String... args) {
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("claimNo", args[0]);
		try {
			result = RequestHelper.request("mobile/claim/claimQuery.do?method=queryCpnstHistoryInfo", params);

		} catch (IOException e) {
			// An IOException becomes the helper's network-error result, so the activity is handed
			// an ApiResult rather than an exception.
			result = RequestHelper.createNetworkError();
		}
		
		if (result != null && result.isSuccess()) {
			Map<String, Object> payload = result.getData();
	
			// Each element is read as a map of procDate, procStat and remark strings, and the
			// entries keep the server's order.
			List<Map> claimList = (List<Map>) payload.get("claimList");
			List histories=new ArrayList<TitledEntry>();
			for (int i = 0; i < claimList.size(); i++) {
			
				HashMap claimMap = (HashMap)claimList.get(i);
				String procDate=(String) claimMap.get("procDate");
				String procStat=(String) claimMap.get("procStat");
				String remark=(String) claimMap.get("remark");
                
				histories.add(new TitledEntry(procDate, procStat, remark));
			}
			
			// Stores the built TitledEntry list as the payload the activity reads.
			result.setPayload(histories);
		}
		return null;
	}

	/* gets called on main thread */
	protected void deliverResult(ApiResult response) {
		super.onPostExecute(response);
		loadingDialog.dismiss();
		activity.onQueryResult(result);
	}

	/* gets called in worker thread */
	@Override
	protected Object doInBackground(Object... params) {
		return queryHistory(java.util.Arrays.copyOf(params, params.length, String[].class));
	}

	/* gets called in main thread */
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ApiResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		loadingDialog.show();
	}
}
