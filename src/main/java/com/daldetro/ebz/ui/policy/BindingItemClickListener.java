/*
 * Selects one policy row on click. It checks the row's box, stores the position as the activity's
 * index and saves that policy record in SessionData for the submit step. It then refreshes the
 * list so every other row is redrawn unchecked.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.common.SessionData;

class BindingItemClickListener implements View.OnClickListener {
	
	final BindingListAdapter adapter;
	
	private final CheckItemHolder holder;
	
	private final int position;
	
	BindingItemClickListener(BindingListAdapter adapter, CheckItemHolder holder, int position) {
		
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		holder.checkBox.setChecked(true);
		adapter.activity.index = position;
		SessionData.setPolicyStatus(adapter.activity.bindings.get(position));
	    adapter.notifyDataSetChanged();
	}

}
