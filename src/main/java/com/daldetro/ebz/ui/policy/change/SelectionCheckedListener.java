package com.daldetro.ebz.ui.policy.change;

import android.widget.CompoundButton;

class SelectionCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final PolicyContractRecoverOptionActivity activity;
	private final int position;

	SelectionCheckedListener(
			PolicyContractRecoverOptionActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

		// Runs on both check and uncheck; only the row being checked becomes the selection.
		if (isChecked) {
			activity.selectedOptionNo = activity.optionList.get(position)
					.getId();
		}
		activity.refreshOptions();

	}
}
