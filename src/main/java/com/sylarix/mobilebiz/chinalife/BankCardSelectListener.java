/*
 * Opens the activity's shared select dialog with the bank items. Each click installs a fresh
 * callback, so the items and the extras must stay index-aligned.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class BankCardSelectListener implements View.OnClickListener {

	final PensionAddBankCard owner;
	private final String[][] items;
	private final String[][] extras;
	
	BankCardSelectListener(PensionAddBankCard activity, String[][] items, String[][] extras){
		owner = activity;
		this.items = items;
		this.extras = extras;
	}
	
	@Override
	public void onClick(View view) {
		// The dialog is shared, so both its items and its listener are reset on every click.
		owner.selectDialog.setItems(items);
		owner.selectDialog.setOnSelectListener(new BankCardSelectCallback(this, extras));
		owner.selectDialog.show();
	}
}
