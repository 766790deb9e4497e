/*
 * Shows the item at a position fixed at construction in the owner's valueText, then hides the
 * owner's detailLayout.
 */
package com.daldetro.ebz.policy.list;

import android.view.View;

class ShowTextClickListener implements View.OnClickListener{

	final PolicySearchAdapter owner;
	private final int position;

	ShowTextClickListener(PolicySearchAdapter owner,int position) {
		this.owner=owner;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		owner.valueText.setText(owner.items.get(position)+"");
		owner.detailLayout.setVisibility(View.GONE);	
	}
}
