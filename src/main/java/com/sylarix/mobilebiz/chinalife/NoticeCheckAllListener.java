/*
 * Handler for the notice screen's select-all box. Unchecking it also unchecks the agree box. While
 * allRead is set, every clause and readFlags entry is set to match the box and the list redraws.
 */
package com.sylarix.mobilebiz.chinalife;

import android.widget.CompoundButton;

class NoticeCheckAllListener implements CompoundButton.OnCheckedChangeListener {

	final ActivationCardNotice activationNotice;

	NoticeCheckAllListener(ActivationCardNotice activationCardNotice) {
		this.activationNotice = activationCardNotice;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked && this.activationNotice.agreeCheckBox.isChecked()) {
			this.activationNotice.agreeCheckBox.setChecked(false);
		}

		// The clauses follow the box only while allRead is set.
		if (this.activationNotice.allRead) {
			for (int i = 0; i < this.activationNotice.clauses.size(); i++) {
				this.activationNotice.clauses.get(i).setReadStatus(isChecked ? "Y" : "N");
				this.activationNotice.readFlags[i] = isChecked ? "Y" : "N";
			}
			this.activationNotice.clauseAdapter.notifyDataSetChanged();
		}
		// This is set after the sync check, so a toggle made while allRead is false changes no
		// clauses but turns syncing on for later toggles.
		this.activationNotice.allRead = true;
	}

}
