/*
 * Changes the verification mode of the owner's identity-number input each time an option is
 * picked: value "01" gives mode 7, and any other value, null included, gives mode 1.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class BindVerifyListener implements OnOptionSelectedListener {
	final MyGeneralInsurancePolicyBind owner;

	BindVerifyListener(MyGeneralInsurancePolicyBind owner) {
		this.owner = owner;
	}

	@Override
	public void onOptionSelected(String id, String name, String value, String text) {
		if ("01".equals(value)) {
			owner.identifyNoInput.setVerify(7);
		} else {
			owner.identifyNoInput.setVerify(1);
		}
	}

	@Override
	public boolean interceptClick() {
		return true;
	}

}
