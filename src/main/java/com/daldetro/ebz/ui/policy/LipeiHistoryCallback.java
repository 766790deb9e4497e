/*
 * Handles the result of the claim history query. On success it turns each map in the
 * "claimInfoList" entry into a PolicyQuad, stores the list in SessionData as payments, and opens
 * PolicyLipeiHistoryActivity. A null result or a failure shows a toast instead. The intent carries
 * no extras, so the list reaches the next screen only through SessionData.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.entity.PolicyQuad;
import com.daldetro.ebz.policy.task.ClaimHistoryCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LipeiHistoryCallback implements ClaimHistoryCallback {
	
	final LipeiHistoryClickListener owner;
	
	LipeiHistoryCallback(LipeiHistoryClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResult(ApiResult result) {
		if(null == result) {
			ToastUtils.show(owner.activity, R.string.msg_data_not_set, ResultType.WRONG);
			return;
		}
		if(result.isSuccess()) {
			//transform the data
			Map<String,Object> dataMap = result.getData();
			List<PolicyQuad> payments = new ArrayList<PolicyQuad>();
			@SuppressWarnings("unchecked")
			List<Map<String,String>> quadDatas = (List<Map<String,String>>) dataMap.get("claimInfoList");
			// When the list is missing or empty, nothing is stored. The payments stay null,
			// because LipeiHistoryClickListener cleared them before the query, yet the history
			// screen still opens below.
			if(quadDatas != null && quadDatas.size() > 0) {
				for (int i = 0; i < quadDatas.size(); i++) {
					// Each row's four values are read by key, so a key absent from a row leaves
					// null in that slot of the PolicyQuad.
					String jaDate = quadDatas.get(i).get("jaDate");
					String payAmount = quadDatas.get(i).get("payAmount");
					String payStatus = quadDatas.get(i).get("payStatus");
					String slDate = quadDatas.get(i).get("slDate");
					payments.add(new PolicyQuad(jaDate, payAmount, payStatus, slDate));
				}
				SessionData.setPayments(payments);
			}
			Intent i = new Intent(owner.activity, PolicyLipeiHistoryActivity.class);
			owner.activity.startActivity(i);
		} else {
			ToastUtils.show(owner.activity, result.getErrorMessage(), ResultType.WRONG);
			return;
		}
	}
}
