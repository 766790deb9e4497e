/*
 * Fills two panels of a detail screen from one policy's BaseInfo array. Entry 0 goes into the
 * first panel, and entry 1, which carries fields such as LicenseNo, Vin and SeatCount, goes into
 * the second. The JSON text, the array index and the policy number are copied in onCreate from
 * static fields on PolicyDetails, which must be set before this fragment is created. Both panels
 * use the same child ids, so each lookup is made within its own panel rather than on the root
 * view.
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
import com.sylarix.mobilebiz.chinalife.PolicyDetails;
import com.sylarix.mobilebiz.chinalife.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolicyBaseInfoFragment extends Fragment {
	private View rootView;
	private ChoiceAdapter adapter;
	private PolicyDetails activity;
	private String json;
	private int index;
	private String title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a PolicyDetails, otherwise this cast throws ClassCastException.
		activity = (PolicyDetails) getActivity();
		json = PolicyDetails.json;
		index = PolicyDetails.point;
		title = PolicyDetails.policyNo;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		RelativeLayout rl, rl2;
		View rootView = inflater.inflate(R.layout.activity_policy_base_info,
				container, false);
		rl = (RelativeLayout) rootView.findViewById(R.id.policy_base_layout);
		// Filling runs top to bottom in one try, so a missing key stops at that point and any
		// fields set before it stay shown.
		try {
			JSONArray jsonArray = new JSONArray(json);
			JSONObject obj = jsonArray.getJSONObject(index);
			JSONObject datainfo = obj.getJSONObject("policyInfo");
			// The path is the top-level array element at index, then policyInfo, then BaseInfo,
			// and each step throws JSONException if its value is absent.
			JSONArray infoArray = datainfo.getJSONArray("BaseInfo");
			// 数组中保单信息
			JSONObject info1 = infoArray.getJSONObject(0);
			// Looked up through rl, not rootView, because the second panel holds views with the
			// same ids and a root-wide search would find only one of each.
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
			TextView et_total_amount = (TextView) rl
					.findViewById(R.id.et_total_amount);
			TextView et_company = (TextView) rl.findViewById(R.id.et_company);
			TextView et_state = (TextView) rl.findViewById(R.id.et_state);
			TextView et_quote_basis = (TextView) rl
					.findViewById(R.id.et_quote_basis);
			// The number shown here is the policyNo copied from PolicyDetails, not a value from
			// the JSON entry.
			et_policy_number.setText(title);
			et_holder_name.setText(info1.getString("AppliName"));
			et_insured_name.setText(info1.getString("InsuredName"));
			et_policy_date.setText(info1.getString("StartDate"));
			et_insurance.setText(info1.getString("EndDate"));
			et_valid_date.setText(info1.getString("SumPremium"));
			et_total_amount.setText(info1.getString("UnpardPremium"));
			et_company.setText(info1.getString("UnpardPremium"));
			et_state.setText(info1.getString("MakeComCname"));
			et_quote_basis.setText(info1.getString("Status"));

			// Fetching entry 1 below needs BaseInfo to hold at least two entries. With only one,
			// JSONException is thrown and this panel stays as inflated while the first is already
			// filled.
			rl2 = (RelativeLayout) rootView
					.findViewById(R.id.policy_base_layout2);
			// 数组中车辆信息
			JSONObject info2 = infoArray.getJSONObject(1);
			// The same ids as above, resolved inside rl2 so they reach the second panel's views.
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
			et_policy_number2.setText(info2.getString("LicenseNo"));
			et_holder_name2.setText(info2.getString("UseNatureCode"));
			et_insured_name2.setText(info2.getString("EngineNo"));
			et_policy_date2.setText(info2.getString("Vin"));
			et_insurance2.setText(info2.getString("CarKindCode"));
			et_valid_date2.setText(info2.getString("SeatCount"));
			et_total_amount2.setText(info2.getString("TonCount"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return rootView;
	}

}
