/*
 * A tap on a life-policy row toggles that row's selection in policyAdapter, stores the tapped
 * position in selectedIndex, and redraws the list.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;

class LifePolicyItemClickListener implements AdapterView.OnItemClickListener {
	final MyLifeInsurancePolicy owner;

	LifePolicyItemClickListener(MyLifeInsurancePolicy owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.policyAdapter.toggleSelection(position);
		owner.selectedIndex = position;
		owner.policyAdapter.notifyDataSetChanged();
	}

}
