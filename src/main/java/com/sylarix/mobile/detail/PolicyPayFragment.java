/*
 * Shows the payment and collection records of one policy as a list. It parses the shared
 * PolicyLifeDetails JSON at the selected index and reads Detail.payGatherInfo. Each record is
 * turned into a row of strings and handed to a ChoiceAdapter.
 */
package com.sylarix.mobile.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobilebiz.chinalife.PolicyLifeDetails;
import com.sylarix.mobilebiz.chinalife.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolicyPayFragment extends Fragment {

	/**
	 * 交费收费
	 * */
	private ListView listView;
	private View view;
	private PolicyLifeDetails activity;
	private String payJson;
	private int index;

	private ChoiceAdapter adapter;

	public PolicyPayFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		activity = (PolicyLifeDetails) getActivity();
		payJson = PolicyLifeDetails.jsonData;
		// As in the other policy fragments, the static data is captured once in onCreate.
		index = PolicyLifeDetails.pointIndex;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		try {
			// If this path fails, the exception occurs before inflation. view then stays null, and
			// onCreateView returns null.
			JSONArray array = new JSONArray(payJson).getJSONObject(index)
					.getJSONObject("Detail").getJSONArray("payGatherInfo");
			view = inflater.inflate(R.layout.list_layout, container, false);
			listView = (ListView) view.findViewById(R.id.list_ins_policy);
			adapter = new ChoiceAdapter(activity, R.layout.list_item);
			listView.setAdapter(adapter);
			// Each preallocated row is replaced below by a six-element array, so the second
			// dimension here does not limit the row length.
			String[][] mainRecode = new String[array.length()][13];
			for (int i = 0; i < array.length(); i++) {

				JSONObject object = array.getJSONObject(i);
				String transItem = object.getString("TransItem");
				String transDate = object.getString("TransDate");
				String transAmount = object.getString("TransAmount");
				String transType = object.getString("TransType");
				String paymentType = object.getString("PaymentType");
				String bankCardNo = object.getString("BankCardNo");

				// The column order TransItem, TransDate, TransAmount, TransType, PaymentType,
				// BankCardNo defines the row given to setRows. A missing key aborts the whole
				// loop, and no rows are set.
				String[] mRecode = new String[] { transItem, transDate,
						transAmount, transType, paymentType, bankCardNo };
				mainRecode[i] = mRecode;

			}
			// Rows are set only after every record has parsed, so a partial failure shows an empty
			// list rather than half the records.
			adapter.setRows(mainRecode);
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return view;
	}
}
