/*
 * Lists the claims of one insured person in the background for ClaimAfterLoginByOpsnActviity.
 * queryClaims takes eight strings (name, sex, birthday, ID type, ID number, start date, end date,
 * query count) and sends each under the same key. It turns each entry of the reply's
 * unCpnstRptList into a CaseDetail with nested ItemLine results. The list is kept in the claims
 * field and set as the result payload. A loading dialog covers the call from onPreExecute until
 * deliverResult calls onQueryResult.
 */
package com.daldetro.ebz.claim.task;

import android.os.AsyncTask;

import com.daldetro.ebz.claim.model.CaseDetail;
import com.daldetro.ebz.claim.model.ItemLine;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.claim.ClaimAfterLoginByOpsnActviity;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClaimsByOpsnTask extends AsyncTask {

	private ClaimAfterLoginByOpsnActviity activity;
	private RatingDialog loadingDialog;

	private String opsnName;
	private String opsnSex;
	private String opsnBirthDay;
	private String opsnIdType;
	private String opsnIdNo;
	private String startDate;
	private String endDate;
	private String queryCount;
	
	private List<CaseDetail> claims ;

	public ClaimsByOpsnTask(ClaimAfterLoginByOpsnActviity activity) {
		this.activity = activity;
		this.loadingDialog = DialogUtils.createLoadingDialog(activity, null);
	}

	/* gets called in worker thread */
	protected ApiResult queryClaims(String... args) {

		// The argument order is fixed by these indexes, and fewer than eight arguments throws
		// ArrayIndexOutOfBoundsException.
		this.opsnName = args[0];
		this.opsnSex = args[1];
		this.opsnBirthDay = args[2];
		this.opsnIdType = args[3];
		this.opsnIdNo = args[4];
		this.startDate = args[5];
		this.endDate = args[6];
		this.queryCount = args[7];
		// This empty ApiResult is replaced by the request's return value or by the network-error
		// result.
		ApiResult result = new ApiResult();
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("opsnName", opsnName);
		params.put("opsnSex", opsnSex);
		params.put("opsnBirthDay", opsnBirthDay);
		params.put("opsnIdType", opsnIdType);
		params.put("opsnIdNo", opsnIdNo);
		params.put("startDate", startDate);
		params.put("endDate", endDate);
		params.put("queryCount",queryCount);

		try {
			result = RequestHelper.request("mobile/claimReport.do?method=queryClaimAfterLoginByOpsn", params);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}

		// Created before the success check, so a failed reply still yields an empty list as
		// payload rather than null.
		claims = new ArrayList<CaseDetail>();

		if (result != null && result.isSuccess()) {
			Map<String, Object> payload = result.getData();

			List<Map> unCpnstRptList = (List<Map>) payload.get("unCpnstRptList");
			for (int i = 0; i < unCpnstRptList.size(); i++) {
				CaseDetail item = null;
				// Each entry is a map with the same keys as the single-claim query, including its
				// own unOccurResultList.
				Map<String, Object> unCpnstRptMap = unCpnstRptList.get(i);
				String claimNo = (String) unCpnstRptMap.get("claimNo");
				String reportDate = (String) unCpnstRptMap.get("reportDate");
				String accidentDate = (String) unCpnstRptMap.get("accidentDate");
				String accidentLocation = (String) unCpnstRptMap.get("accidentLocation");
				String claimStatus = (String) unCpnstRptMap.get("claimStatus");
				String payAmount = (String) unCpnstRptMap.get("payAmount");
				String personName = (String) unCpnstRptMap.get("personName");
				List unOccurResultList = (List) unCpnstRptMap.get("unOccurResultList");

				List<ItemLine> ll = new ArrayList<ItemLine>();
				for (int j = 0; j < unOccurResultList.size(); j++) {

					String occurResultTime = (String) ((HashMap) unOccurResultList.get(j)).get("occurResultTime");
					String occurResultCode = (String) ((HashMap) unOccurResultList.get(j)).get("occurResultCode");
					String occurResultName = (String) ((HashMap) unOccurResultList.get(j)).get("occurResultName");
					// Arguments go in time, name, code order, not in the order the values were
					// read.
					ll.add(new ItemLine(occurResultTime, occurResultName, occurResultCode));

				}
				item = new CaseDetail(claimNo, reportDate, accidentDate, accidentLocation, claimStatus, payAmount,
						personName, ll);
				claims.add(item);
			}
		}
		// setPayload runs for success and failure alike, so the activity receives the list in both
		// cases, empty on failure.
		result.setPayload(claims);
		return result;
	}

	/* gets called on main thread */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		loadingDialog.dismiss();
		activity.onQueryResult(result);
	}

	/* gets called in worker thread */
	@Override
	protected Object doInBackground(Object... params) {
		// Arrays.copyOf throws ArrayStoreException if any execute argument is not a String.
		return queryClaims(java.util.Arrays.copyOf(params, params.length, String[].class));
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
