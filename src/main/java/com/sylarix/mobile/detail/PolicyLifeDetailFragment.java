/*
 * Fills two panels from one entry of the JSON array that PolicyLifeDetails keeps in a static
 * field. The entry's Detail.policyInfo holds two objects: basicInfo for the first panel and
 * riskInfo for the second. The text and the index are copied in onCreate, so both static fields
 * must be set before this fragment is created. Both panels use the same child ids, so each is
 * searched within its own layout.
 */
package com.sylarix.mobile.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobilebiz.chinalife.PolicyLifeDetails;
import com.sylarix.mobilebiz.chinalife.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolicyLifeDetailFragment extends Fragment {
	private View rootView;
	private ChoiceAdapter adapter;
	private PolicyLifeDetails activity;
	private String json;
	private int index;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a PolicyLifeDetails, otherwise this cast throws ClassCastException.
		activity = (PolicyLifeDetails) getActivity();
		json = PolicyLifeDetails.jsonData;
		index = PolicyLifeDetails.pointIndex;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		RelativeLayout rl, rl2;
		View rootView = inflater.inflate(R.layout.activity_policy_life_detail,
				container, false);
		rl = (RelativeLayout) rootView.findViewById(R.id.policy_base_layout);
		try {
			// The path is array element at index, then Detail, then policyInfo. Unlike a BaseInfo
			// array, basicInfo and riskInfo are named objects, and a missing object or key throws
			// JSONException, which stops filling at that point.
			JSONArray jsonArray = new JSONArray(json);
			JSONObject obj = jsonArray.getJSONObject(index);
			JSONObject datainfo = obj.getJSONObject("Detail");
			JSONObject infoObject = datainfo.getJSONObject("policyInfo");
			// 数组中险种信息
			JSONObject info1 = infoObject.getJSONObject("basicInfo");
			// Searched within rl because rl2 holds views with the same ids.
			TextView et_policy_number = (TextView) rl
					.findViewById(R.id.et_policy_number);
			TextView et_holder_name = (TextView) rl
					.findViewById(R.id.et_holder_name);
			TextView et_insured_name = (TextView) rl
					.findViewById(R.id.et_insured_name);
			TextView et_policy_date = (TextView) rl
					.findViewById(R.id.et_policy_date);
			TextView et_insurance = (TextView) rl
					.findViewById(R.id.et_insurance);
			TextView et_valid_date = (TextView) rl
					.findViewById(R.id.et_valid_date);
			// The first panel takes six values from basicInfo.
			et_policy_number.setText(info1.getString("RiskName"));
			et_holder_name.setText(info1.getString("Amount"));
			et_insured_name.setText(info1.getString("Premium"));
			et_policy_date.setText(info1.getString("AreaName"));
			et_insurance.setText(info1.getString("InsurancePeriod"));
			et_valid_date.setText(info1.getString("EffectStartDate"));

			// The second panel takes seven values from riskInfo, adding PolicyState in
			// et_total_amount.
			rl2 = (RelativeLayout) rootView.findViewById(R.id.policy_base_layout2);
			// 数组中主险信息
			JSONObject info2 = infoObject.getJSONObject("riskInfo");
			TextView et_policy_number2 = (TextView) rl2
					.findViewById(R.id.et_policy_number);
			TextView et_holder_name2 = (TextView) rl2
					.findViewById(R.id.et_holder_name);
			TextView et_insured_name2 = (TextView) rl2
					.findViewById(R.id.et_insured_name);
			TextView et_policy_date2 = (TextView) rl2
					.findViewById(R.id.et_policy_date);
			TextView et_insurance2 = (TextView) rl2
					.findViewById(R.id.et_insurance);
			TextView et_valid_date2 = (TextView) rl2
					.findViewById(R.id.et_valid_date);
			TextView et_total_amount2 = (TextView) rl2
					.findViewById(R.id.et_total_amount);
			et_policy_number2.setText(info2.getString("RiskName"));
			et_holder_name2.setText(info2.getString("InsurancePeriod"));
			et_insured_name2.setText(info2.getString("Amount"));
			et_policy_date2.setText(info2.getString("PayPeriod"));
			et_insurance2.setText(info2.getString("Premium"));
			et_valid_date2.setText(info2.getString("EffectStartDate"));
			et_total_amount2.setText(info2.getString("PolicyState"));
		} catch (JSONException e) {
			// Errors are only printed, and the view is returned with whatever fields were filled
			// before the failure.
			e.printStackTrace();
		}
		return rootView;
	}

}
