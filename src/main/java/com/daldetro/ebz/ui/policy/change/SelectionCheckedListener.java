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

		// Runs on both check and uncheck, so the last row touched becomes the selection.
		activity.selectedOptionNo = activity.optionList.get(position)
				.getText1();
		activity.refreshOptions();

	}
}
