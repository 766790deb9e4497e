/*
 * Fills two text views with the epDueDate and epInvestScope fields of the JSON detail text that
 * PensionFinanceActivity keeps in a static field. The text is copied in onCreate, so that field
 * must be set before this fragment is created. A later change to it is not seen by this instance,
 * even when its view is rebuilt.
 */
package com.sylarix.mobile.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.PensionFinanceActivity;
import com.sylarix.mobilebiz.chinalife.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PensionDueFragment extends Fragment{
	private PensionFinanceActivity activity;
	private String json;
	public PensionDueFragment() {
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a PensionFinanceActivity, otherwise this cast throws
		// ClassCastException.
		activity = (PensionFinanceActivity) getActivity();
		json = PensionFinanceActivity.detailJson;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_pension_duedate, null);
		TextView tvDueDate = (TextView) rootView.findViewById(R.id.tv_due_date); 
		TextView tvInvestScope = (TextView) rootView.findViewById(R.id.tv_invest_scope); 
		try {
			// A null detail is swapped for an empty string so the constructor never receives null.
			// Text that is not a JSON object throws JSONException, which is caught below, and both
			// views keep their layout text.
			JSONObject jsonObj = new JSONObject(json != null ? json : "");
			// optString returns an empty string for a missing key, so an absent field blanks the
			// view rather than failing.
			tvDueDate.setText(jsonObj.optString("epDueDate"));
			tvInvestScope.setText(jsonObj.optString("epInvestScope"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return rootView;
	}

}
