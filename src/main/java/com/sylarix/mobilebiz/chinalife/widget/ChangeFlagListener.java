/*
 * Option-selection listener whose only effect is to set the shared confirmation's changed flag;
 * interceptClick always answers true to the calling widget.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class ChangeFlagListener implements OnOptionSelectedListener {
	final InsuranceConfirmation confirmation;

	ChangeFlagListener(InsuranceConfirmation confirmation) {
		this.confirmation = confirmation;
	}

	@Override
	public boolean interceptClick() {
		return true;
	}

	@Override
	public void onOptionSelected(String lable, String pcode, String ccode,
			String cname) {
		// 标记用户数据有变化
		confirmation.changed = true;
	}
}
