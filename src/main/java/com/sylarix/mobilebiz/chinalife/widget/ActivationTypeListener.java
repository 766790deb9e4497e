/*
 * Option listener that passes the selected key to ActivationCardCustom.applyBeneficiaryType, with
 * false as the second argument; the shown text, the position and the previous index are ignored.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

/** 受益人类型监听 */
class ActivationTypeListener implements OnOptionSelectedListener {
	final ActivationCardCustom activationCardCustom;

	ActivationTypeListener(ActivationCardCustom activationCardCustom) {
		this.activationCardCustom = activationCardCustom;
	}

	@Override
	public void onOptionSelected(String value, String position, String key, String preIndex) {
		activationCardCustom.applyBeneficiaryType(key, false);
	}

	@Override
	public boolean interceptClick() {
		return true;
	}
}
