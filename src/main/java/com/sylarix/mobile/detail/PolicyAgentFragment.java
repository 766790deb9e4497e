/*
 * Shows the agent details of one policy. It reads the shared JSON text and selected index from
 * PolicyLifeDetails and follows array[index].Detail.agentInfo[0]. Name, Telephone, CompanyName and
 * CompanyAddress are written into four TextViews. A missing key throws a JSONException, which is
 * printed, and the setText calls after the failing one are skipped, so the layout stays partly
 * filled.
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

public class PolicyAgentFragment extends Fragment {

	/**
	 * 代理人信息
	 * */

	private View view;
	private PolicyLifeDetails activity;
	private String agentJson;
	private int index;

	private ChoiceAdapter adapter;

	public PolicyAgentFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		activity = (PolicyLifeDetails) getActivity();
		// The static values are copied once in onCreate, so they must be set before the fragment
		// is created, and later changes are not seen.
		agentJson = PolicyLifeDetails.jsonData;
		index = PolicyLifeDetails.pointIndex;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.agent_details, container, false);
		RelativeLayout agentRelate = (RelativeLayout) view
				.findViewById(R.id.insurance_tab1);
		try {
			// Only the first agentInfo entry is shown. An empty array throws and leaves all four
			// fields unset.
			JSONObject object = new JSONArray(agentJson).getJSONObject(index)
					.getJSONObject("Detail").getJSONArray("agentInfo")
					.getJSONObject(0);
			TextView nameView = (TextView) agentRelate
					.findViewById(R.id.items2);
			TextView phoneView = (TextView) agentRelate
					.findViewById(R.id.phone2);
			TextView companyView = (TextView) agentRelate
					.findViewById(R.id.company_name2);
			TextView adressView = (TextView) agentRelate
					.findViewById(R.id.agentInfo2);

			nameView.setText(object.getString("Name"));
			phoneView.setText(object.getString("Telephone"));
			companyView.setText(object.getString("CompanyName"));
			adressView.setText(object.getString("CompanyAddress"));
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return view;
	}

}
