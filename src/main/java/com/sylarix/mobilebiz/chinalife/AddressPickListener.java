/*
 * Handles a pick in the address dialog: it stores the picked row's fourth column as the popup's
 * parent code, then opens the next level or writes the pick into the address selector.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.AmountInputListener;

class AddressPickListener implements AmountInputListener{
	final InsuranceApplyPopup popup;
	private final String[][] options;

	AddressPickListener(InsuranceApplyPopup insuranceApplyPopup,
			String[][] options) {
		popup = insuranceApplyPopup;
		this.options = options;
	}

	public void onSelected(int which, String key, String value) {
		popup.parentCode = options[which][3];
		// 有下级地址时继续选择
		if ("Y".equals(options[which][2])) {
			// The children come from the top-level list entry at the same index as the pick.
			popup.showAddressList(2, popup.addresses.get(which).getChildren());
		} else {
			popup.addressSelect.setSelectOptions((new String[][] { { key, value } }));
			popup.addressSelect.setSelectedKey(key);
		}
	}
}
