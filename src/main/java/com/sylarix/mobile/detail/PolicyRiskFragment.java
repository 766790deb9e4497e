/*
 * Shows the insured risk items of one policy. It parses PolicyDetails.json at PolicyDetails.point
 * and reads policyInfo.RiskInfo. A non-empty array inflates a list layout and fills a
 * ChoiceAdapter with one eight-column row per risk. An empty array inflates list_item_style on its
 * own instead. If the JSON fails to parse, view stays null and onCreateView returns null.
 */
package com.sylarix.mobile.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobilebiz.chinalife.PolicyDetails;
import com.sylarix.mobilebiz.chinalife.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolicyRiskFragment extends Fragment {

	/**
	 * 承保险种
	 * */

	private View view;
	private ListView listView;
	private ChoiceAdapter adapter;
	private PolicyDetails activity;
	private String riskInfoJson;
	private int index;
	private String infoKey;

	public PolicyRiskFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		activity = (PolicyDetails) getActivity();
		riskInfoJson = PolicyDetails.json;
		index = PolicyDetails.point;
		// The static values are copied once here, so later changes to PolicyDetails are not seen
		// by this instance.
		infoKey = PolicyDetails.policyNo;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		try {
			// The index selects one policy from the top-level array. It must be within range, or a
			// JSONException leaves the fragment without a view.
			JSONObject json = new JSONArray(riskInfoJson).getJSONObject(index)
					.getJSONObject("policyInfo");
			JSONArray arr = json.getJSONArray("RiskInfo");
			if (arr.length() != 0) {
				view = inflater.inflate(R.layout.list_style2, container, false);
				listView = (ListView) view.findViewById(R.id.list_ins_policy);
				listView.setSelected(false);
				adapter = new ChoiceAdapter(activity, R.layout.list_item_style);
				listView.setAdapter(adapter);
				int aLength = arr.length();
				// aLength is computed once and reused for both the allocation and the loop bound.
				String[][] mainRecode = new String[aLength][13];
				for (int i = 0; i < aLength; i++) {
					JSONObject object = arr.getJSONObject(i);
					String kindName = object.getString("KindName");
					// 保险险种
					String deductableFlag = object.getString("DeductableFlag");
					// 是否有免赔
					String amount = object.getString("Amount");
					// 保险金额(元)
					String rate = object.getString("Rate");// 费率
					String premium = object.getString("DiscountPremium");// 保费
					String benchmarkPremium = object
							.getString("BenchMarkPremium");// 基准保费
					String rateFactor = object.getString("RateFactor");// 费率系数
					String rateFactorDes = object.getString("RateFactorDes");// 费率系数说明

					// The column order is KindName, DeductableFlag, Amount, Rate, DiscountPremium,
					// BenchMarkPremium, RateFactor, RateFactorDes. For example, a policy with 3
					// risks gives three eight-entry rows. A missing key in any risk aborts the
					// loop before setRows runs.
					String[] mRecode = new String[] { kindName, deductableFlag,
							amount, rate, premium, benchmarkPremium, rateFactor,
							rateFactorDes };
					mainRecode[i] = mRecode;
				}
				adapter.setRows(mainRecode);
				adapter.notifyDataSetChanged();
			}else{
				// The empty case inflates the row layout itself without data, so the user sees an
				// unfilled item rather than an empty list.
				view = inflater.inflate(R.layout.list_item_style, container, false);
			}
		} catch (JSONException e) {
			e.printStackTrace();

		}
		return view;
	}

}
