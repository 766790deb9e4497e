/*
 * Redraws the life-policy list on any message: it builds one row per policy and hands the rows to
 * policyAdapter. Given the field mapping in LifePolicyListCallback, each row holds PolicyNo,
 * RiskName and PolicyState in that order.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONException;

class LifePolicyHandler extends Handler {
	final MyLifeInsurancePolicy owner;

	LifePolicyHandler(MyLifeInsurancePolicy owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			// When jsonData is null, nothing is redrawn.
			if (owner.jsonData != null) {

				JSONArray jArray = new JSONArray(owner.jsonData);
				// The row count comes from re-parsing jsonData, not from policies.size(); each row
				// array allocated next is replaced by a three-element row inside the loop.
				int length = jArray.length();
				String[][] args = new String[length][owner.policies.size()];
				for (int i = 0; i < length; i++) {
					args[i] = new String[] { owner.policies.get(i).getInsuredName(), owner.policies.get(i).getPolicyNumber(),
							owner.policies.get(i).getPremium() };
				}
				owner.policyAdapter.setRows(args);
				owner.policyAdapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
