/*
 * Looks up the details of one claim in the background for ClaimInforQueryActivity, under a loading
 * dialog that onPreExecute shows and deliverResult dismisses. queryClaimInfo takes a claim number,
 * a name and a query type, and uses the type to choose the before-login or after-login endpoint.
 * On success it turns the reply map into a CaseDetail whose result lines are ItemLine objects. The
 * CaseDetail is kept in the claimInfo field and set as the result payload, which onDetailLoaded
 * then receives.
 */
package com.daldetro.ebz.claim.task;

import android.os.AsyncTask;

import com.daldetro.ebz.claim.model.CaseDetail;
import com.daldetro.ebz.claim.model.ItemLine;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.claim.ClaimInforQueryActivity;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClaimInfoQueryTask extends AsyncTask {

	private ClaimInforQueryActivity activity;
	private RatingDialog loadingDialog;

	private String claimNo;
	private String opsnName;
	private String  queryType;
	
	private CaseDetail claimInfo;

	public ClaimInfoQueryTask(ClaimInforQueryActivity activity) {
		this.activity = activity;
		this.loadingDialog = DialogUtils.createLoadingDialog(activity, null);
	}

	/* gets called in worker thread */
	protected ApiResult queryClaimInfo(String... args) {
		// Needs at least three arguments in the order claim number, name, query type; with fewer
		// it throws ArrayIndexOutOfBoundsException.
		this.claimNo = args[0];
		this.opsnName = args[1];
		this.queryType = args[2];

		ApiResult result = new ApiResult();
		Map<String, Object> params = new HashMap<String, Object>();

		try {
			// Only type "0" sends the name along with the claim number; any other value, such as
			// "1", queries by claim number alone.
			if(queryType.equals("0")){//未登录
				params.put("claimNo", claimNo);
				params.put("opsnName", opsnName);
				result = RequestHelper.request("mobile/claimReport.do?method=queryClaimBeforeLogin", params);
			}else{
				params.put("claimNo", claimNo);
				result = RequestHelper.request("mobile/claimReport.do?method=queryClaimAfterLoginByClaimNo", params);
			}

			
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}

		if (result == null) {
			result = null;
		} else {
			if (result.isSuccess()) {
				Map<String, Object> payload = result.getData();

				String claimNo = (String) payload.get("claimNo");
				String reportDate = (String) payload.get("reportDate");
				String accidentDate = (String) payload.get("accidentDate");
				String accidentLocation = (String) payload.get("accidentLocation");
				String claimStatus = (String) payload.get("claimStatus");
				String payAmount = (String) payload.get("payAmount");
				String personName = (String) payload.get("personName");
				// Each element is read as a HashMap holding occurResultTime, occurResultCode and
				// occurResultName strings.
				List unOccurResultList = (List) payload.get("unOccurResultList");

				List<ItemLine> ll = new ArrayList<ItemLine>();
				for (int j = 0; j < unOccurResultList.size(); j++) {

					String occurResultTime = (String) ((HashMap) unOccurResultList.get(j)).get("occurResultTime");
					String occurResultCode = (String) ((HashMap) unOccurResultList.get(j)).get("occurResultCode");
					String occurResultName = (String) ((HashMap) unOccurResultList.get(j)).get("occurResultName");
					// ItemLine takes time, name and code in that order, which differs from the
					// order the values are read above.
					ll.add(new ItemLine(occurResultTime, occurResultName, occurResultCode));

				}
				claimInfo = new CaseDetail(claimNo, reportDate, accidentDate, accidentLocation, claimStatus, payAmount,
						personName, ll);
			}

			// On an unsuccessful reply claimInfo has not been assigned, so the payload set here is
			// null.
			result.setPayload(claimInfo);
		}

		
		return result;
	}

	/* gets called on main thread */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		loadingDialog.dismiss();
		activity.onDetailLoaded(result);
	}

	
	/* gets called in worker thread */
	@Override
	protected Object doInBackground(Object... params) {
		// Arrays.copyOf with String[].class throws ArrayStoreException if any execute argument is
		// not a String.
		return queryClaimInfo(java.util.Arrays.copyOf(params, params.length, String[].class));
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
