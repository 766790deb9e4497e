/*
 * Parses the general-insurance policy list response for MyGeneralInsurancePolicy. On flag "Y" it
 * rebuilds the owner's policies from the data array, keeps that array as a string in jsonData, and
 * sends message 10 to the owner's handler; any other flag is shown through DialogUtils.showError.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;

import com.sylarix.mobile.bean.InsurancePolicy;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobile.util.DialogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GeneralPolicyListCallback extends BaseHttpCallback {
	final MyGeneralInsurancePolicy owner;

	GeneralPolicyListCallback(MyGeneralInsurancePolicy owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object id, ApiResult result) {
		super.onSuccess(id, result);
		// policies is cleared only inside this branch, so a non-"Y" reply leaves the previously
		// loaded policies in place.
		if ("Y".equals(result.getFlag())) {
			owner.policies.clear();
			JSONArray properties = result.getData();
			// 解析数据
			owner.jsonData = properties == null ? null : properties.toString();
			// A null data array gives a length of 0, so no policies are added, but the handler
			// still receives message 10.
			int length = properties == null ? 0 : properties.length();
			for (int i = 0; i < length; i++) {
				// An element that is not a JSON object throws here; the exception is printed, that
				// element is skipped, and the remaining elements still load.
				try {
					JSONObject tempObject = properties.getJSONObject(i);
					if (tempObject.toString() != null) {
						// selectedPolicy is reused for every element, so after the loop it holds
						// the last parsed policy.
						owner.selectedPolicy = new InsurancePolicy();
						owner.selectedPolicy.setPolicyNumber(tempObject.optString("PolicyNo"));
						owner.selectedPolicy.setInsuredName(tempObject.optString("InsuredName"));
						owner.selectedPolicy.setEndDate(tempObject.optString("EndDate"));
						owner.selectedPolicy.setStartDate(tempObject.optString("StartDate"));
						owner.selectedPolicy.setPremium(tempObject.optString("RiskName"));
						owner.selectedPolicy.setStatus(tempObject.optString("EndStatu"));
						owner.selectedPolicy.setRegistInfo(tempObject.optString("registInfo"));
						owner.policies.add(owner.selectedPolicy);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			owner.handler.sendEmptyMessage(10);
		} else {
			DialogUtils.showError(owner, result.getFlag());
		}
	}

}
