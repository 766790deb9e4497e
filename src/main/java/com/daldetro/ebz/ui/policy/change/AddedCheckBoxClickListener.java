/*
 * Copies the tapped record's pay mode, pay period and product code into the activity's
 * selectedRecordId, insuredName and productName. It then calls notifyDataSetChanged, so the
 * adapter rebinds every row and checks only the row whose pay mode matches.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class AddedCheckBoxClickListener implements View.OnClickListener {
	final PolicyAddedAdapter adapter;
 	private final int position;
 
    AddedCheckBoxClickListener(PolicyAddedAdapter adapter, int index) {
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
