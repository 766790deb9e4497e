/*
 * Fetches the contact details of a policy in the background and hands them to MianlinkmanActivity
 * as an AddressInfo. queryContactInfo posts the policy and branch numbers. On a successful,
 * non-empty reply it copies eleven string fields from the data map into a new AddressInfo, and any
 * other outcome yields null. The value returned from the background step is what
 * onPolicyInfoReceived receives, before the progress dialog is dismissed.
 */
package com.daldetro.ebz.asynctask;

import android.os.AsyncTask;
import android.util.Log;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.AddressInfo;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.mianlogin.MianlinkmanActivity;

import java.util.HashMap;
import java.util.Map;

public class PolicyContactInfoTask extends AsyncTask {

	private RatingDialog progressDialog;
	private MianlinkmanActivity activity;

	public PolicyContactInfoTask(MianlinkmanActivity activity) {
		this.activity = activity;
		progressDialog = new RatingDialog(activity);
	}

	protected AddressInfo queryContactInfo(String... args) {

		Map<String, Object> paramMap = new HashMap<String, Object>();
		// args[0] is the policy number and args[1] the branch number; fewer than two arguments
		// throws ArrayIndexOutOfBoundsException.
		paramMap.put("polNo", args[0]);
		paramMap.put("branchNo", args[1]);

		ApiResult result;
		try {
			result = RequestHelper.request("mobile/business/policyQuery.do?method=mtnMdfConInfo", paramMap);
		} catch (Exception e) {


			// Any exception, not only IOException, is logged and replaced by a network-error
			// result.
			Log.w(PolicyContactInfoTask.class.getName(), e.getMessage());
			result = RequestHelper.createNetworkError();
		}

		if (result.isSuccess()) {

			Map<String, Object> infoMap = result.getData();
			// A null or empty data map falls through to the final return null.
			if(infoMap!=null && !infoMap.isEmpty()){

				// Each value is cast to String, so a non-String value in the map throws
				// ClassCastException.
				String psnMobile = (String)infoMap.get("psnMobile");
				String email = (String)infoMap.get("email");
				String contactPostCode = (String)infoMap.get("contactPostCode");
				String contactAddress = (String)infoMap.get("contactAddress");
				String province = (String)infoMap.get("province");
				String city = (String)infoMap.get("city");
				String county = (String)infoMap.get("county");
				String town = (String)infoMap.get("town");
				String village = (String)infoMap.get("village");
				String home = (String)infoMap.get("home");
				String contactTel = (String)infoMap.get("contactTel");
				AddressInfo addressInfo=new AddressInfo(psnMobile,email,contactPostCode,contactAddress,province,city,county,town,village,home,contactTel);
				System.out.println(addressInfo.toString());
				return new AddressInfo(psnMobile,email,contactPostCode,contactAddress,province,city,county,town,village,home,contactTel);
						


		}
		}


		return null;
	}

	/**
	 * Deliver result to activity
	 * @param info
	 */
	protected void deliverContactInfo(AddressInfo info) {
		super.onPostExecute(info);
		// The activity receives null when the request failed or the reply carried no data.
		activity.onPolicyInfoReceived(info);
		progressDialog.dismiss();
	}

	@Override
	protected Object doInBackground(Object... params) {
		// This direct cast needs params to be an actual String[] at runtime.
		return queryContactInfo((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverContactInfo((AddressInfo) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
}
