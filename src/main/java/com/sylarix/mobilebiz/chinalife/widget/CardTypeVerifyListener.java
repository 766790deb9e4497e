/*
 * Option listener that sets birthdayView's verify mode from the chosen ID type key. "01", the key
 * IdCardTextWatcher checks, gives mode 7, and every other key gives mode 1.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

/** 出生日期验证监听
 * 根据所选证件类型设置出生日期的校验方式 */
class CardTypeVerifyListener implements OnOptionSelectedListener {
	final AccidentCustom accidentCustom;

	CardTypeVerifyListener(AccidentCustom accidentCustom) {
		this.accidentCustom = accidentCustom;
	}

	@Override
	public void onOptionSelected(String currentText, String currentIndex, String currentKey, String preIndex) {
		if ("01".equals(currentKey)) {
			accidentCustom.birthdayView.setVerify(7);
		} else {
			accidentCustom.birthdayView.setVerify(1);
		}
	}

	@Override
	public boolean interceptClick() {
		return true;
	}
}
