/*
 * Tapping a policy row opens a choice dialog titled and preloaded with that row's title and filled
 * with its option pairs. The callback is given the tapped position so the chosen option is stored
 * on the same row.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;

import com.sylarix.mobile.widget.ChoiceDialog;

class AccidentStep2ItemClickListener implements AdapterView.OnItemClickListener {

	final AccidentStep2 activity;

	AccidentStep2ItemClickListener(AccidentStep2 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View focus, int position,
			long id) {
		AccidentStep2ItemSelectCallback callback = new AccidentStep2ItemSelectCallback(this,
				position);
		ChoiceDialog.create2(activity, activity.policyAdapter.getTitle(position))
				.loadItems(activity.policyAdapter.getTitle(position))
				.setItems(activity.policyAdapter.getOptionPairs(position))
				.setOnSelectListener(callback).show();
	}
}
