/*
 * Gives a tap anywhere on a list row the same effect as a tap on its check box. It writes that
 * record's pay mode, pay period and product code into the activity's selection fields and redraws
 * the list.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class AddedItemClickListener implements View.OnClickListener {
     final PolicyAddedAdapter adapter;
	 private final int position;
 
    AddedItemClickListener(PolicyAddedAdapter adapter, int index) {
		this.adapter=adapter;
		position=index;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.selectedRecordId =  adapter.activity.stopRecords.get(position).getPayMode();
		adapter.activity.insuredName =  adapter.activity.stopRecords.get(position).getPayPeriod();
		adapter.activity.productName =  adapter.activity.stopRecords.get(position).getProductCode();
		adapter.notifyDataSetChanged();
	}

}
