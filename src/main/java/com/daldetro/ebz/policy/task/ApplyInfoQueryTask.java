/*
 * Loads one page of application records for a policy within a date range in the background,
 * showing a loading dialog, and delivers the outcome to PolicyApplyInfoActivity.onDataLoaded.
 * queryApplyInfo posts the five string arguments and maps each returned row into an ApplicantInfo
 * with fourteen string fields. On success that list becomes the payload, with hasMore and the next
 * start record as extras. The dialog is created in the constructor, shown before the request and
 * dismissed before the activity is called, whether the request succeeded, failed or returned null.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.entity.ApplicantInfo;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.PolicyApplyInfoActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请信息查询
 */
public class ApplyInfoQueryTask extends
		AsyncTask<String, Integer, ApiResult> {

	private PolicyApplyInfoActivity activity;
	private RatingDialog dialog;
	/**
	 * Filled only inside queryApplyInfo for a successful reply; it then becomes the payload.
	 */
	private List<ApplicantInfo> applyList = new ArrayList<ApplicantInfo>();
	private String policyNo;
	private String startDate;
	private String endDate;
	private String startRecord;

	public ApplyInfoQueryTask(
			PolicyApplyInfoActivity activity) {
		this.activity = activity;
		dialog = DialogUtils.createLoadingDialog(activity, null);
	}

	/**
	 * Params order: policy number, start record, start date, end date, branch number. An
	 * IOException becomes a network-error result, and a null from RequestHelper is returned as
	 * null with no payload set.
	 */
	protected ApiResult queryApplyInfo(String... params) {
		policyNo = params[0];
		startRecord = params[1];
		startDate = params[2];
		endDate = params[3];
		String branchNo = params[4];
		ApiResult result = null;
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("polNo", policyNo);
		param.put("branchNo", branchNo);
		param.put("startRecord", startRecord);
		param.put("startDate", startDate);
		param.put("endDate", endDate);
		try {
			result = RequestHelper.request(
					"mobile/business/toulian.do?method=queryApplyInfo", param);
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
			// Relies on a successful reply carrying "list"; a key missing from a row simply gives
			// a null field in its ApplicantInfo.
			for (int i = 0; i < list.size(); i++) {
				String applyAmount = list.get(i).get("applyAmount");
				String applyDate = list.get(i).get("applyDate");
				String applyTime = list.get(i).get("applyTime");
				String applyUnit = list.get(i).get("applyUnit");
				String cancelDate = list.get(i).get("cancelDate");
				String cancelTime = list.get(i).get("cancelTime");
				String claimNo = list.get(i).get("claimNo");
				String edrNo = list.get(i).get("edrNo");
				String fundCode = list.get(i).get("fundCode");
				String fundName = list.get(i).get("fundName");
				String polNo = list.get(i).get("polNo");
				String reason = list.get(i).get("reason");
				String tradeStatus = list.get(i).get("tradeStatus");
				String type = list.get(i).get("type");

				// The argument order must match the ApplicantInfo constructor exactly: all
				// fourteen are strings, so a swap still compiles.
				ApplicantInfo apply = new ApplicantInfo(applyAmount, applyDate,
						applyTime, applyUnit, cancelDate, cancelTime, claimNo,
						edrNo, fundCode, fundName, polNo, reason, tradeStatus,
						type);
				applyList.add(apply);
			}
			result.setPayload(applyList);
			// Stores the next start record: pageSize "15" with startRecord "0" gives "15". A null
			// or non-numeric value throws NumberFormatException in the background.
			result.putExtra("pageSize", (Integer.parseInt(pageSize)+Integer.parseInt(startRecord))+"");
			result.putExtra("hasMore", hasMore);
		}
		return result;
	}

	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		dialog.dismiss();
		activity.onDataLoaded(result);
	};

	protected void updateProgress(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return queryApplyInfo(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}
}
