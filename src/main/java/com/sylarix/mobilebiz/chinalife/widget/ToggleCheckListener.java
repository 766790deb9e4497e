/*
 * Passes each checked-state change of the toggle straight to the confirmation's
 * extraView.setEditable, so checked gives true and unchecked gives false.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.widget.CompoundButton;

class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
	final InsuranceConfirmation confirmation;

	ToggleCheckListener(InsuranceConfirmation confirmation) {
		this.confirmation = confirmation;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean show) {
		// 控制险种选择栏的可编辑状态
		confirmation.extraView.setEditable(show);
	}
}
