/*
 * Sends step one of a policy holder's contact-info change: policy number, mobile, email, customer
 * type and branch. The result goes back to the launching MianPolicyMtnHldCustInfoStepOneActivity
 * through onVerifyCodeResult. The loading dialog from DialogUtils is shown in onPreExecute and
 * dismissed just before that callback, both on the main thread. On success the worker thread
 * reduces the server data to a three-string payload before returning.
 */
package com.daldetro.ebz.asynctask;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.mianlogin.MianPolicyMtnHldCustInfoStepOneActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PolicyStep1Task extends AsyncTask {
	private MianPolicyMtnHldCustInfoStepOneActivity activity;
	private RatingDialog dialog;
	private String polNo;
	private String mobile;
	private String email;

	public PolicyStep1Task(MianPolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
		this.dialog = DialogUtils.createLoadingDialog(activity, null);
	}

	/**
	 * Params must hold five strings in the order polNo, mobile, email, custType, branchNo. The
	 * first three are also kept in fields.
	 */
	protected ApiResult requestStep1(String... params) {
		ApiResult result = null;

		/**
		 * 保单号、手机号、邮箱号
		 */
		polNo = params[0];
		mobile = params[1];
		email = params[2];
		String custType = params[3];
		String branchNo = params[4];

		Map<String, Object> mp = new HashMap<String, Object>();
		mp.put("polNo", polNo);
		mp.put("mobile", mobile);
		mp.put("email", email);
		mp.put("custType", custType);
		mp.put("branchNo", branchNo);

		try {
			result = RequestHelper.request("mobile/business/mtnCustInfo.do?method=mtnHldCustInfoStep1", mp);
		} catch (IOException e) {
			// An IOException becomes the network-error result, so the activity gets a non-null
			// result whenever RequestHelper throws.
			result = RequestHelper.createNetworkError();
		}

		if (result != null) {
			if (result.isSuccess()) {
				Map<String, Object> data = result.getData();
				String modifyType = (String) data.get("modifyType");
				String sendSmsResult = (String) data.get("sendSmsResult");
				String sendEmailResult = (String) data.get("sendEmailResult");
				// The payload order is fixed: index 0 is modifyType, 1 is sendSmsResult and 2 is
				// sendEmailResult. Any reader must index it in this order. An entry is null when
				// the server omits its key, and a non-String value makes the cast above throw
				// ClassCastException.
				String[] arr = { modifyType, sendSmsResult, sendEmailResult };
				result.setPayload(arr);
			}
		}
		return result;

	}

	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		dialog.dismiss();
		activity.onVerifyCodeResult(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return requestStep1((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ApiResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.dialog.show();
	}
}
