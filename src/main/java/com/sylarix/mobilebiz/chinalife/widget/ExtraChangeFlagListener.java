/*
 * Option-selection listener that only sets the shared confirmation's changed flag on any
 * selection; interceptClick always returns true.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class ExtraChangeFlagListener implements OnOptionSelectedListener {
	final InsuranceConfirmation confirmation;

	ExtraChangeFlagListener(InsuranceConfirmation confirmation) {
		this.confirmation = confirmation;
	}

	@Override
	public boolean interceptClick() {
		return true;
	}

	@Override
	public void onOptionSelected(String lable, String pcode, String ccode,
			String cname) {
		confirmation.changed = true;
	}
}
