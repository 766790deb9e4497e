/*
 * Handles a new pick in the first level of the cascade provinceElement, cityElement,
 * districtElement. It takes the city element at the sex view's selected index, then repeats the
 * age-based refresh of payment-way options using the age last stored on the confirmation. It then
 * clears the duration options and sets the changed flag.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class FirstLevelSelectListener implements OnOptionSelectedListener {
	final InsuranceConfirmation confirmation;

	FirstLevelSelectListener(InsuranceConfirmation confirmation) {
		this.confirmation = confirmation;
	}

	@Override
	public boolean interceptClick() {
		return true;
	}

	@Override
	public void onOptionSelected(String lable, String pcode, String ccode,
			String cname) {
		// 影响三级联动，按所选项重新获取下一级信息
		confirmation.cityElement = confirmation.provinceElement.getChild(confirmation.sexView.getSelectedIndex());

		if (confirmation.age > 17 && confirmation.age < 51) {
			// 影响三级联动，自动获取保费缴纳方式信息，重新设置
			confirmation.districtElement = confirmation.cityElement.findChild("" + confirmation.age);
			confirmation.paywayView.setSelectOptions(confirmation.districtElement
					.toArray());
		} else {
			// 不接受的年龄，清空数据
			confirmation.paywayView.clearOptions();
		}

		// 保险期限选择必须清空，然后重选
		confirmation.durationView.clearOptions();

		// 标记用户数据有变化
		confirmation.changed = true;
	}
}
