/*
 * Removes the owner's list item at the position fixed when this listener was built, then tells the
 * adapter to redraw.
 */
package com.daldetro.ebz.policy.list;

import android.view.View;

class RemoveItemClickListener implements View.OnClickListener{

	final PolicySearchAdapter owner;
	private final int position;

	RemoveItemClickListener(PolicySearchAdapter owner,int position) {
		this.owner=owner;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		owner.items.remove(position);
		owner.notifyDataSetChanged();
	}
}
