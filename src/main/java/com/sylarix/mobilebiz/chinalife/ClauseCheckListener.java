/*
 * Checkbox handler for one clause row. It records the new state as "Y" or "N" on the clause object
 * and at the same index of the notice's readFlags. It then refreshes the notice views and redraws
 * the list.
 */
package com.sylarix.mobilebiz.chinalife;

import android.widget.CompoundButton;

class ClauseCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	private final int position;
	final ClauseAdapter adapter;

	ClauseCheckListener(ClauseAdapter clauseAdapter, int position) {
		this.adapter = clauseAdapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			this.adapter.clauses.get(this.position).setReadStatus("Y");
			// readFlags is indexed in step with clauses, so position must be valid in both.
			this.adapter.activationNotice.readFlags[this.position] = "Y";
			this.adapter.activationNotice.initViews();
		} else {
			this.adapter.clauses.get(this.position).setReadStatus("N");
			this.adapter.activationNotice.readFlags[this.position] = "N";
			this.adapter.activationNotice.initViews();
		}
		this.adapter.notifyDataSetChanged();
	}

}
