/*
 * Confirms a payment-interval change with the SMS code, customer password and verification code,
 * then reports the server's answer to the code-entry activity. submitIntervalCode sends all six
 * positional arguments to mtnMdfItrvlStep2 and returns the ApiResult untouched, or a network-error
 * result on IOException. onPreExecute shows the loading dialog, and handleResult dismisses it
 * before calling onIntervalChangeResult.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.PolicyJiaoFeiPinCiCodeActivity;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 保单缴费频次变更步骤2任务
 */
public class PolicyMdfItrvlStep2Task extends AsyncTask<String, Void, ApiResult> {

	private PolicyJiaoFeiPinCiCodeActivity activity;
	private RatingDialog progressDialog;

	public PolicyMdfItrvlStep2Task(PolicyJiaoFeiPinCiCodeActivity activity) {
		this.activity = activity;
		progressDialog = DialogUtils.createLoadingDialog(activity, null);
	}

	protected ApiResult submitIntervalCode(String... args) {
		// Arguments must arrive as mobile code, password, verification code, interval, policy
		// number, branch number. Fewer than six throws ArrayIndexOutOfBoundsException.
		String mobileCode = args[0];
		String custPassword = args[1];
		String verifyCode = args[2];
		String miItrvl = args[3];
		String polNo = args[4];
		String branchNo = args[5];
		
		ApiResult result = null;

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mobileCode", mobileCode);
		// Only the MD5 digest of the password is sent. If MD5 is unavailable, custPwd is omitted
		// and the request still goes out.
		try {
			map.put("custPwd", Md5Utils.md5(custPassword));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		map.put("verifycode", verifyCode);
		map.put("miItrvl", miItrvl);
		map.put("polNo", polNo);
		map.put("branchNo", branchNo);

		try {
			result = RequestHelper
					.request("mobile/business/mtnMdfItrvl.do?method=mtnMdfItrvlStep2",
							map);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		return result;
	}

	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		activity.onIntervalChangeResult(result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return submitIntervalCode(params);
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
