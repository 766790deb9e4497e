/*
 * Shows a progress dialog, then on a background thread copies the current ValueStore values into a
 * request map and posts it. When the request finishes it dismisses the dialog and hands the result
 * to the activity on the UI thread.
 */
package com.daldetro.ebz.policy.task2;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.policy.entity.model.ValueStore;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.charge.TestCodeChargeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 领取（红利、年金、生存金、满期金）申请提交队列类：各字段由 ValueStore 传入，execute 的参数为领取类型，随结果的 extra "type" 带回
 */
public class MtnSubmitTask extends AsyncTask<String, Integer, ApiResult> {
	private RatingDialog progressDialog;
	private TestCodeChargeActivity activity;

	public MtnSubmitTask(TestCodeChargeActivity activity) {
		this.activity = activity;
		progressDialog = new RatingDialog(activity);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		// bankInfo is built as a separate map and nested under the key bankInfo, so the bank
		// fields travel as one object.
		Map<String, Object> data = new HashMap<String, Object>();
		Map<String, Object> bankInfo = new HashMap<String, Object>();
		data.put("polNo", ValueStore.getPolNo());
		data.put("branchNo", ValueStore.getBranchNo());
		data.put("mtnType", ValueStore.getMtnType());
		data.put("mtnSubType", ValueStore.getMtnSubType());
		data.put("mobileCode", ValueStore.getMobileCode());
		data.put("applIdentity", ValueStore.getApplIdentity());
		data.put("custType", ValueStore.getCustType());
		data.put("mtnChannel", ValueStore.getMtnChannel());
		data.put("recordNo", ValueStore.getRecordNo());
		ApiResult result;
		// Hashing and the request share one try block, so a failure in either, not only a network
		// failure, becomes the generic network-error result.
		try {
			data.put("custPwd", Md5Utils.md5(ValueStore.getCustPwd()));
			bankInfo.put("bankCode", ValueStore.getBankCode());
			bankInfo.put("bankAccNo", ValueStore.getBankAccNo());
			bankInfo.put("accCustName", ValueStore.getAccCustName());
			bankInfo.put("bankAccInType", ValueStore.getBankAccInType());
			data.put("bankInfo", bankInfo);
			// The endpoint method name ends with mtnType, so the type decides which server method
			// receives the request.
			result = RequestHelper.request("mobile/business/policyMtn.do?method=policyMtn" + ValueStore.getMtnType(), data);
		} catch (Exception e) {
			result = RequestHelper.createNetworkError();
		}
		// params[0] must be present. An execute call with no argument throws here, before
		// onPostExecute runs.
		result.putExtra("type", params[0]);
		return result;
	}

	@Override
	protected void onPreExecute() {
		progressDialog.show();
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		progressDialog.dismiss();
		activity.onMtnResult(result);
	}
}
