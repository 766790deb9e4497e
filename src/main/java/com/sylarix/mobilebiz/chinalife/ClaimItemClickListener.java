/*
 * Tapping a row in the claim result list sends request type 1 for ClaimMessage, using column 0 of
 * that row as RegistNo and the activity's current queryTypeCode.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;

import com.sylarix.mobile.adapter.ChoiceAdapter;

class ClaimItemClickListener implements AdapterView.OnItemClickListener {

	final ClaimQueryStep2 activity;
	private final ChoiceAdapter adapter;

	ClaimItemClickListener(ClaimQueryStep2 claimQueryStep2, ChoiceAdapter choiceAdapter) {
		activity = claimQueryStep2;
		adapter = choiceAdapter;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.sendRequest(1, "Claim", "ClaimMessage", new String[][] {
				new String[] { "QueryTypeCode", activity.queryTypeCode },
				new String[] { "RegistNo", adapter.getCell(position, 0) } });
	}
}
