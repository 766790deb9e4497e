/*
 * Parses the life-policy list response for MyLifeInsurancePolicy. On flag "Y" it stores the data
 * array string in jsonData, turns each element into a LifeInsurancePolicy, and sends message 10 to
 * the owner's handler; any other flag goes to DialogUtils.showError.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;

import com.sylarix.mobile.bean.LifeInsurancePolicy;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobile.util.DialogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LifePolicyListCallback extends BaseHttpCallback {

	final MyLifeInsurancePolicy owner;

	LifePolicyListCallback(MyLifeInsurancePolicy owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object id, ApiResult result) {
		super.onSuccess(id, result);
		// 解析JSON 返回保单信息
		owner.policies.clear();
		if ("Y".equals(result.getFlag())) {
			JSONArray properties = result.getData();
			// 解析数据
			owner.jsonData = properties == null ? null : properties.toString();
			// A null data array gives a length of 0, so the handler receives message 10 with an
			// empty list.
			int length = properties == null ? 0 : properties.length();

			for (int i = 0; i < length; i++) {
				try {
					JSONObject tempObject = properties.getJSONObject(i);
					if (tempObject.toString() != null) {
						owner.selectedPolicy = new LifeInsurancePolicy();
						// RiskName is stored as policyNumber, PolicyNo as insuredName, and
						// PolicyState as premium; LifePolicyHandler reads them back through those
						// same getters.
						owner.selectedPolicy.setPolicyNumber(tempObject.optString("RiskName"));
						owner.selectedPolicy.setInsuredName(tempObject.optString("PolicyNo"));
						owner.selectedPolicy.setPremium(tempObject.optString("PolicyState"));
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
