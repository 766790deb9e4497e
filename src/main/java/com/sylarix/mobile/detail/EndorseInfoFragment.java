/*
 * Lists the endorsements of one policy. onCreate copies the shared JSON text, the selected index
 * and the policy number from static fields on PolicyDetails, so those fields must be set before
 * this fragment is created. onCreateView then walks the array element at that index to
 * policyInfo.EndorseInfo and turns each entry into a row of strings for a ChoiceAdapter.
 * selectedPosition and selectedView are package-visible so that EndorseItemClickListener can write
 * them.
 */
package com.sylarix.mobile.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobilebiz.chinalife.PolicyDetails;
import com.sylarix.mobilebiz.chinalife.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EndorseInfoFragment extends Fragment {
	private View rootView;
	private ListView listView;
	/**
	 * -1 means no row has been clicked yet.
	 */
	int selectedPosition = -1;
	View selectedView = null;
	private ChoiceAdapter adapter;
	private PolicyDetails activity;
	private String json; 
	private String title;
	private int index;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (PolicyDetails) getActivity();
		json = PolicyDetails.json;
		index = PolicyDetails.point;
		title = PolicyDetails.policyNo;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_endorse_info, container,
				false);
		listView = (ListView) rootView.findViewById(R.id.list_endorse);
		try {
			JSONArray jsonArray = new JSONArray(json);
			// For example, with json "[{...},{"policyInfo":{"EndorseInfo":[a,b]}}]" and point 1,
			// this picks the second element and the list gets two rows.
			JSONObject obj = jsonArray.getJSONObject(index);
			JSONObject datainfo = obj.getJSONObject("policyInfo");
			JSONArray infoArray = datainfo.getJSONArray("EndorseInfo");
			System.out.println("infoArray.length=:" + infoArray.length());
			System.out.println("infoArray.toString=:" + infoArray.toString());
			System.out.println("infoArray=:" + infoArray);
			if (infoArray != null) {
				adapter = new ChoiceAdapter(activity,
						R.layout.activity_auto_endorse_item);
				listView.setAdapter(adapter);
				int size = infoArray.length();
				String[][] data = new String[size][13];
				// Each row replaces the preallocated array with seven values in key order, from
				// EndorseNo through EndorseTextList. A missing key throws JSONException, which
				// skips the rest of this block.
				for (int i = 0; i < size; i++) {
					JSONObject objMember = infoArray.getJSONObject(i);
					data[i] = new String[] {
							objMember.getString("EndorseNo"),
							objMember.getString("EndorseType"),
							objMember.getString("OperatorName"),
							objMember.getString("SumAmount"),
							objMember.getString("ChgSumPremium"),
							objMember.getString("EndorDate"),
							objMember.getString("EndorseTextList")};
				}
				// The adapter was attached before the rows existed, so the notify below makes the
				// attached list redraw with them.
				adapter.setRows(data);
				adapter.notifyDataSetChanged();
			} else {
				RelativeLayout nullView = (RelativeLayout) rootView
						.findViewById(R.id.endorse_item_null);
				listView.addHeaderView(nullView);
				adapter = new ChoiceAdapter(activity, R.id.endorse_item_null);
				listView.setAdapter(adapter);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return rootView;
	}
}
