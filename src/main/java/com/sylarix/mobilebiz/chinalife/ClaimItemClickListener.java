package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;

import com.sylarix.mobile.adapter.ChoiceAdapter;

class ClaimItemClickListener implements AdapterView.OnItemClickListener {

	final ClaimQueryStep2 activity;
	private final ChoiceAdapter adapter;

	ClaimItemClickListener(ClaimQueryStep2 claimQueryStep2, ChoiceAdapter choiceadapter) {
		activity = claimQueryStep2;
		adapter = choiceadapter;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		// Request code 1; the registration number is taken from column 0 of the clicked row.
		activity.sendRequest(1, "Claim", "ClaimMessage", new String[][] {
				new String[] { "QueryTypeCode", activity.queryTypeCode },
				new String[] { "RegistNo", adapter.getCell(i, 0) } });
	}
}
