/*
 * Handles a click on one binding-list row: it ticks the row's checkbox, stores the row as the
 * activity's selected index, and saves that binding in SessionData as the policy status. It then
 * has the adapter redraw every row.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.common.SessionData;

class CheckItemClickListener implements View.OnClickListener {
	
	private final CheckItemHolder holder;
	private final int position;
	final BindingListAdapter adapter;
	
	CheckItemClickListener(BindingListAdapter adapter,CheckItemHolder holder, int position) {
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
