/*
 * Handles a payment-way pick. It takes the district element's child at the payment-way view's
 * selected index as planElement, loads that child's options into the duration view, and sets the
 * changed flag. districtElement must already have been chosen by a birth-date or first-level
 * refresh.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class SecondLevelSelectListener implements OnOptionSelectedListener {
	final InsuranceConfirmation confirmation;

	SecondLevelSelectListener(InsuranceConfirmation confirmation) {
		this.confirmation = confirmation;
	}

	@Override
	public boolean interceptClick() {
		return true;
	}

	@Override
	public void onOptionSelected(String lable, String pcode, String ccode,
			String cname) {
		// 影响三级联动，自动获取保险计划信息，重新设置
		confirmation.planElement = confirmation.districtElement
				.getChild(confirmation.paywayView.getSelectedIndex());
		confirmation.durationView.setSelectOptions(confirmation.planElement.toArray());

		// 标记用户数据有变化
		confirmation.changed = true;
	}
}
