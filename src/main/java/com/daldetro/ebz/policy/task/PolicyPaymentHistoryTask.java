/*
 * Fetches one range of a policy's payment records and hands them to the history activity as a
 * SparseArray. queryHistory posts the range and the policy identifiers to queryReceiveHistoryInfo.
 * On success it turns each ChargeHistory entry into a PolicyTrio of date, item and amount. The
 * rating dialog shown in onPreExecute is dismissed only after activity.onHistoryResult has run.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;
import android.util.SparseArray;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.PolicyTrio;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.PolicyPaymentHistoryActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缴费历史查询任务
 */
public class PolicyPaymentHistoryTask extends
		AsyncTask<String, Void, ApiResult> {

	private ApiResult result;
	private String queryUrl = "mobile/business/policyQuery.do?method=queryReceiveHistoryInfo";
	private PolicyPaymentHistoryActivity activity;
	private RatingDialog progressDialog;
	private String placeholder = "";

	public PolicyPaymentHistoryTask(PolicyPaymentHistoryActivity activity) {
		this.activity = activity;
		progressDialog = new RatingDialog(activity);
	}

	/**
	 * Rebuilt empty on every queryHistory call, so it holds only the latest range; it is also set
	 * as the result payload.
	 */
	SparseArray<PolicyTrio> historyItems = null;

	protected ApiResult queryHistory(String... args) {

		// Arguments are positional: begin number, end number, policy number, branch number.
		String beginNo = args[0];
		String endNo = args[1];
		String polNo = args[2];
		String branchNo = args[3];
		
		String url = queryUrl; // 地址
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("branchNo", branchNo); // 保单分支号
		map.put("polNo", polNo); // 保单号
		map.put("beginNo", beginNo); // 多次缴费保单信息起始号
		map.put("endNo", endNo); // 多次缴费保单信息结束号

		historyItems = new SparseArray<PolicyTrio>();

		try {
			result = RequestHelper.request(queryUrl, map);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		if (result != null && result.isSuccess()) {
			Map<String, Object> data = result.getData();

			List<Map<String, String>> dataList = (List<Map<String, String>>) data
					.get("ChargeHistory");
			int size = dataList.size();
			for (int i = 0; i < size; i++) {
				Map<String, String> tmp = dataList.get(i);
				String chargeDate = tmp.get("chargeDate"); // 缴费日期
				String itemName = tmp.get("itemName"); // 缴纳项目
				String mount = tmp.get("mount"); // 缴费金额
				PolicyTrio h = new PolicyTrio(chargeDate, itemName, mount);
				// Keys are list positions, not numbers counted from beginNo. Three entries get
				// keys 0, 1 and 2 whatever range was requested.
				historyItems.append(i, h);
			}
			result.setPayload(historyItems);
		}
		return result;
	}

	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		activity.onHistoryResult(result);
		progressDialog.dismiss();
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return queryHistory(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

}
