/*
 * Item click handler that toggles the tapped row's selection in policyAdapter, records the
 * position as selectedIndex, and redraws the list.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;

class PolicyItemClickListener implements AdapterView.OnItemClickListener {
	final MyGeneralInsurancePolicy policy;

	PolicyItemClickListener(MyGeneralInsurancePolicy policy) {
		this.policy = policy;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		policy.policyAdapter.toggleSelection(position);

		policy.selectedIndex = position;

		// The refresh comes last so the redraw shows the toggled state.
		policy.policyAdapter.notifyDataSetChanged();
	}
}
