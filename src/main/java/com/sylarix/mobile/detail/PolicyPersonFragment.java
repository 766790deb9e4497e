/*
 * Shows the applicant's contact details and the insured persons of one policy. It reads the shared
 * PolicyLifeDetails JSON at the selected index, where Detail.personInfo is itself a JSON string
 * that must be parsed again. Applicant fields are written into six TextViews in person_details.
 * The insuredInfo array becomes seven-column rows in a ChoiceAdapter list. A JSONException at any
 * step is printed, and the steps after it are skipped, but the inflated view is still returned.
 */
package com.sylarix.mobile.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobilebiz.chinalife.PolicyLifeDetails;
import com.sylarix.mobilebiz.chinalife.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolicyPersonFragment extends Fragment {

	/**
	 * 人员信息
	 * */

	private View view;
	private ListView listView;
	private PolicyLifeDetails activity;
	private String personJson;
	private int index;

	private ChoiceAdapter adapter;

	public PolicyPersonFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		activity = (PolicyLifeDetails) getActivity();
		personJson = PolicyLifeDetails.jsonData;
		index = PolicyLifeDetails.pointIndex;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated before parsing, so a view is always returned even when the JSON
		// fails.
		view = inflater.inflate(R.layout.person_details, container, false);

		RelativeLayout personRelate = (RelativeLayout) view
				.findViewById(R.id.insurance_tab1);

		try {
			JSONObject json = new JSONArray(personJson).getJSONObject(index)
					.getJSONObject("Detail");
			// personInfo is read as a string and parsed separately, so the server must send it as
			// embedded JSON text rather than as a nested object.
			String personInfo = json.getString("personInfo");
			JSONObject object = new JSONObject(personInfo);

			JSONObject appoInfo = object.getJSONObject("applicantInfo");

			// The view ids do not match the data they show, so the mapping is by position. items2
			// gets Telephone, phone2 gets Address, company_name2 gets Mobile, agentInfo2 gets
			// Email, empProperty2 gets ZipCode, and empType2 gets FirstContactType.
			TextView applcationPhone = (TextView) personRelate
					.findViewById(R.id.items2);
			TextView applcationPlace = (TextView) personRelate
					.findViewById(R.id.phone2);

			TextView applcationMobile = (TextView) personRelate
					.findViewById(R.id.company_name2);

			TextView applcationEmail = (TextView) personRelate
					.findViewById(R.id.agentInfo2);

			TextView applcationZipCode = (TextView) personRelate
					.findViewById(R.id.empProperty2);

			TextView applcationType = (TextView) personRelate
					.findViewById(R.id.empType2);

			applcationPhone.setText(appoInfo.getString("Telephone"));
			applcationPlace.setText(appoInfo.getString("Address"));
			applcationMobile.setText(appoInfo.getString("Mobile"));
			applcationEmail.setText(appoInfo.getString("Email"));
			applcationZipCode.setText(appoInfo.getString("ZipCode"));
			applcationType.setText(appoInfo.getString("FirstContactType"));

			// If an applicant field is missing, the exception skips this part too, and the insured
			// list is never filled.
			JSONArray arr = object.getJSONArray("insuredInfo");
			// With no insured persons, the ListView never receives an adapter and stays empty.
			if (arr.length() != 0) {
				listView = (ListView) view.findViewById(R.id.list_ins_policy);

				adapter = new ChoiceAdapter(activity, R.layout.list_item1);
				listView.setAdapter(adapter);
				String[][] mainRecode = new String[arr.length()][13];

				for (int i = 0; i < arr.length(); i++) {
					JSONObject info = arr.getJSONObject(i);
					String name = info.getString("Name");
					String customerNo = info.getString("CustomerNo");
					String sex = info.getString("Sex");
					String iDType = info.getString("IDType");
					String iDNo = info.getString("IDNo");
					String birthday = info.getString("Birthday");
					String RelationToApp = info.getString("RelationToApp");

					// The column order Name, CustomerNo, Sex, IDType, IDNo, Birthday,
					// RelationToApp defines each row. Each row replaces the preallocated one, so
					// the rows have seven entries.
					String[] mRecode = new String[] { name, customerNo, sex,
							iDType, iDNo, birthday, RelationToApp };

					mainRecode[i] = mRecode;

				}
				adapter.setRows(mainRecode);
				adapter.notifyDataSetChanged();
			}

		} catch (JSONException e) {
			e.printStackTrace();

		}

		return view;
	}
}
