/*
 * Writes the bank picked in the dialog back into step two: the name goes to bankNameEdit and to
 * phoneNo, and the code goes to unitCode.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import com.daldetro.ebz.ui.dialog.CodedSelectCallback;

class BankSelectCallback implements CodedSelectCallback {
	final BankPickerClickListener listener;

	BankSelectCallback(BankPickerClickListener listener) {
		this.listener = listener;
	}

	public void onCodeSelected(String name, String code) {
		this.listener.activity.bankNameEdit.setText(name);
		this.listener.activity.phoneNo = name;
		// ConfirmClickListener sends unitCode as the fourth value of the commit task.
		this.listener.activity.unitCode = code;
	}
}
