/*
 * Submits a customer contact-information change as a background task and passes the server's
 * verdict back to the code-entry activity. doInBackground hands the eighteen string arguments to
 * submitDeal, which builds a nested request from them and from two static fields of
 * PolicyMtnHldCustInfoStepOneActivity, then posts it to the toDealWithInfos endpoint. On success
 * the response is reshaped into two extras. onPostExecute then gives the ApiResult to
 * activity.handleChangeResult on the UI thread. The step-one screen must have filled changedFields
 * and policyBranchEntries before the task runs.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.policy.entity.PolNoBranchNoPair;
import com.daldetro.ebz.ui.dialog.ProgressDialog2;
import com.daldetro.ebz.ui.policy.PolicyMtnHldCustInfoCodeActivity;
import com.daldetro.ebz.ui.policy.PolicyMtnHldCustInfoStepOneActivity;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户资料变更申请
 */
public class PolicyCustInfoDealTask extends AsyncTask<String, Void, ApiResult> {

	private String custPassword;
	private String mobileVerify;
	private String emailCode;
	private String storedValue;
	private PolicyMtnHldCustInfoCodeActivity activity;
	private ProgressDialog2 progressDialog;
	private String mobileCode;

	public PolicyCustInfoDealTask(
			PolicyMtnHldCustInfoCodeActivity activity) {
		this.activity = activity;
		progressDialog = DialogUtils.createMessageDialog(activity, null);
	}

	/**
	 * 客户资料变更申请
	 */
	protected ApiResult submitDeal(String... args) {

		// Arguments are read by fixed position, so callers must pass at least eighteen values in
		// this order. A shorter array throws ArrayIndexOutOfBoundsException on the background
		// thread.
		custPassword = args[0]; // 客户密码
		mobileVerify = args[1]; // 客户返回的手机验证码
		emailCode = args[2]; // 客户返回的电子邮件确认码
		storedValue = args[3];
		String address = args[4]; // 客户返回的地址
		String postCode = args[5]; // 客户返回的邮编
		String telephone = args[6]; // 客户返回的电话号码
		String mobile = args[7]; // 客户返回的手机号码
		String email = args[8]; // 客户返回的电子邮件地址
		mobileCode = args[9]; // 客户返回的短信验证码
		String isStep2Dir = args[10]; // 是否跳过步骤二标志
		String shengfen = args[11]; // 省份
		String chengshi = args[12]; // 城市
		String xian = args[13]; // 县
		String xiangzheng = args[14]; // 乡镇
		String cunzhang = args[15]; // 村庄
		String jiating = args[16];// 家庭住址
		String faxdizhi = args[17];
		
		// Only the exact string "1" maps to "true", and any other value maps to "false". A null
		// args[10] throws NullPointerException.
		if (isStep2Dir.equals("1"))
		{
			directStep2Flag = "true";
		} else {
			directStep2Flag = "false";
		}

		ApiResult result;
		Map<String, Object> paramMap = new HashMap<String, Object>();

		Map<String, String> contactInfo = new HashMap<String, String>();
		// The password is sent as its MD5 digest. If MD5 is unavailable, the exception is printed
		// and custPwd is left out of the map.
		try {
			paramMap.put("custPwd", Md5Utils.md5(custPassword));
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}
		paramMap.put("mobileVerify", mobileVerify);
		paramMap.put("emailCode", emailCode);
		paramMap.put("mobileCode", mobileCode);
		paramMap.put("directStep2", directStep2Flag);
		// Sent as a Boolean: true when emailCode is null or empty.
		paramMap.put("emailNoChange", TextUtils.isEmpty(emailCode));

		contactInfo.put("address", address);
		contactInfo.put("postCode", postCode);
		contactInfo.put("telephone", telephone);
		contactInfo.put("mobile", mobile);
		contactInfo.put("email", email);
		
		contactInfo.put("province", shengfen);
		contactInfo.put("city", chengshi);
		contactInfo.put("county", xian);
		contactInfo.put("town", xiangzheng);
		contactInfo.put("village", cunzhang);
		contactInfo.put("home", jiating);

		// Reads the shared static array, which needs at least five entries. For example, flags
		// {"1","0","0","1","0"} become the string "1,0,0,1,0".
		changedFlags = PolicyMtnHldCustInfoStepOneActivity.changedFields;

		contactInfo.put("changed", changedFlags[0] + ","
				+ changedFlags[1] + "," + changedFlags[2] + "," + changedFlags[3] + ","
				+ changedFlags[4]);
		paramMap.put("contactInfo", contactInfo);

		List<Map<String, String>> polList = new ArrayList<Map<String, String>>();
		List<PolNoBranchNoPair> polPairList = PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries;
		// At most the first six policies are sent. Nine stored pairs yield entries for indexes 0
		// to 5, four pairs yield all four, and a null or empty list yields an empty policies list.
		if (polPairList != null && polPairList.size() > 6) {

			for (int i = 0; i < 6; i++) {
				PolNoBranchNoPair pair = polPairList.get(i);
				String polNo = pair.getPolNo();
				String branchNo = pair.getBranchNo();

				HashMap<String, String> hmap = new HashMap<String, String>();

				hmap.put("polNo", polNo);
				hmap.put("branchNo", branchNo);

				polList.add(hmap);
			}
		} else if (polPairList != null && polPairList.size() > 0
				&& polPairList.size() <= 6) {

			for (int i = 0; i < polPairList.size(); i++) {
				PolNoBranchNoPair pair = polPairList.get(i);
				String polNo = pair.getPolNo();
				String branchNo = pair.getBranchNo();

				HashMap<String, String> hmap = new HashMap<String, String>();

				hmap.put("polNo", polNo);
				hmap.put("branchNo", branchNo);

				polList.add(hmap);
			}
		}

		paramMap.put("policies", polList);

		try {
			result = RequestHelper.request(
					"mobile/business/mtnCustInfo.do?method=toDealWithInfos",
					paramMap);
			System.out
					.println("mobile/business/mtnCustInfo.do?method=toDealWithInfos");
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		// On success, successResult is reduced to a list of its polNo strings. failedResult is
		// passed on unchanged as a list of maps, possibly null. Both are added as extras under the
		// same key names.
		if(result!=null && result.isSuccess()){
			ArrayList<String> successPolNos=new ArrayList<String>();
			ArrayList<String> failedPolNos=new ArrayList<String>();
			Map<String, Object> data = result.getData();
			List<Map<String, String>> dataList = (List<Map<String, String>>) data
					.get("successResult");
			if (dataList != null && dataList.size() > 0) {
				for (int i = 0; i < dataList.size(); i++) {
					successPolNos.add(((HashMap<String, String>) dataList.get(i)).get("polNo"));
				}
			}
			dataList = (List<Map<String, String>>) data
					.get("failedResult");
			result.putExtra("successResult", successPolNos);
			result.putExtra("failedResult", dataList);
		}
		return result;
	}

	/**
	 * Runs on the UI thread. The super call is AsyncTask's empty default, so all handling happens
	 * in the activity, which may receive a network-error result.
	 */
	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		activity.handleChangeResult(result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return submitDeal(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	private String directStep2Flag; // 是否跳过步骤二标志

	// 地址信息 收件地址：address 邮编：postCode 电话号码：telephone 手机号码:mobile 电子邮件地址：email
	private String[] changedFlags; // 地址信息变更标志 [是否改变，是否改变，是否改变，是否改变，是否改变]

}
