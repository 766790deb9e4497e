/*
 * Handler that rebuilds the policy table once jsonData is set. It turns each entry of
 * policy.policies into a row of six strings and then refreshes the adapter.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.os.Message;


import org.json.JSONArray;
import org.json.JSONException;

class PolicyHandler extends Handler {
	final MyGeneralInsurancePolicy policy;

	PolicyHandler(MyGeneralInsurancePolicy policy) {
		this.policy = policy;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			if (policy.jsonData != null) {

				// The JSON is parsed only for its length, which sets the row count. The cell text
				// comes from policies, which must hold at least that many entries.
				JSONArray jsonArray = new JSONArray(policy.jsonData);

				int iJsonArryNum = jsonArray.length();
				int iJsonObjectNum = policy.policies.size();
				String[][] tabledata = new String[iJsonArryNum][iJsonObjectNum];
				if (policy.policies.size() > 0) {

					for (int i = 0; i < iJsonArryNum; i++) {

						// Each row replaces the preallocated inner array with six values in this
						// order: premium, end date, name, start date, insured name, policy number.
						tabledata[i] = (new String[] {
								policy.policies.get(i).getPremium(),
								policy.policies.get(i).getEndDate(),
								policy.policies.get(i).getPolicyName(),
								policy.policies.get(i).getStartDate(),
								policy.policies.get(i).getInsuredName(),
								policy.policies.get(i).getPolicyNumber() });
					}
					policy.policyAdapter.setRows(tabledata);
					policy.policyAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			// A parse failure is only printed, and the table keeps its previous rows.
			e.printStackTrace();
		}
	}
}
