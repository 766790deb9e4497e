/*
 * Shows an enterprise annuity plan and its account from the JSON reply passed in as "data". Values
 * from the "Plan" object fill one layout and values from the "Acct" object fill another. Missing
 * keys show as empty strings because optString is used.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业年金计划基本信息
 *
 */
public class AnnuityEStep2_1 extends BaseActivity {

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.annuity_e_step2_1);
		setTitleBarLeft(true, "计划基本信息");
		Intent intent = getIntent();
		// Both layouts use the same child ids such as field_1 and field_2, so every lookup is
		// scoped to its layout rather than to the activity.
		RelativeLayout planLayout = (RelativeLayout) findViewById(R.id.plan_layout);
		RelativeLayout accLayout = (RelativeLayout) findViewById(R.id.info_layout);
		try {
			JSONObject object = new JSONObject(intent.getStringExtra("data"));
			// optJSONObject returns null when "Plan" is absent; the catch below handles only
			// JSONException.
			JSONObject plan = object.optJSONObject("Plan");
			((TextView)planLayout.findViewById(R.id.field_1)).setText(plan.optString("PlanName"));
			((TextView)planLayout.findViewById(R.id.field_2)).setText(plan.optString("ComputeType"));
			((TextView)planLayout.findViewById(R.id.truster_name)).setText(plan.optString("TrusterName"));
			((TextView)planLayout.findViewById(R.id.plan_reg_no)).setText(plan.optString("PlanRegNo"));
			((TextView)planLayout.findViewById(R.id.plan_type)).setText(plan.optString("PlanType"));
			((TextView)planLayout.findViewById(R.id.price_period)).setText(plan.optString("PricePeriod"));
			((TextView)planLayout.findViewById(R.id.price_date)).setText(plan.optString("PriceDate"));
			((TextView)planLayout.findViewById(R.id.trustee_name)).setText(plan.optString("TrusteeName"));
			((TextView)planLayout.findViewById(R.id.custodian_name)).setText(plan.optString("CustodianName"));
			((TextView)planLayout.findViewById(R.id.for_trustee_name)).setText(plan.optString("ForTrusteeName"));
			((TextView)planLayout.findViewById(R.id.fund_list_name)).setText(plan.optString("FundListName"));
			// The bank name is shown in the view with id truster_name inside the account layout.
			JSONObject accObj = object.optJSONObject("Acct");
			((TextView)accLayout.findViewById(R.id.field_1)).setText(accObj.optString("AccName"));
			((TextView)accLayout.findViewById(R.id.truster_name)).setText(accObj.optString("BankName"));
			((TextView)accLayout.findViewById(R.id.field_2)).setText(accObj.optString("AccNo"));
		} catch (JSONException e) {
			// Reached only when the "data" extra itself is not valid JSON; the screen then keeps
			// its layout defaults.
			e.printStackTrace();
		}

	}

}
