/*
 * Option listener that sets the verify mode of appntIdNoInput from the ID type. Key "I", the same
 * key ActivationIdCardTextWatcher checks, selects mode 7; any other key, null included, selects
 * mode 1.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

/** 证件类型选择监听
 * 根据所选证件类型设置出生日期的校验方式 */
class ActivationVerifyListener implements OnOptionSelectedListener {
	final ActivationCardCustom activationCardCustom;

	ActivationVerifyListener(ActivationCardCustom activationCardCustom) {
		this.activationCardCustom = activationCardCustom;
	}

	@Override
	public void onOptionSelected(String value, String position, String key, String preIndex) {
		if ("I".equals(key)) {
			activationCardCustom.appntIdNoInput.setVerify(7);
		} else {
			activationCardCustom.appntIdNoInput.setVerify(1);
		}
	}

	@Override
	public boolean interceptClick() {
		return true;
	}
}
