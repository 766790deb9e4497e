/*
 * Watches the ID number field of ActivationCardCustom. When the ID type key is "I" and
 * InputValidator.checkIdCard returns an empty string, it fills appntBirthdayInput with a
 * yyyy-MM-dd date cut from the number.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylarix.mobile.util.InputValidator;

/** 显示出生日期监听
 * 根据身份证号码，显示出生日期 */
class ActivationIdCardTextWatcher implements TextWatcher {
	/**
	 * For ID type "I" with a valid number, writes the birth date into appntBirthdayInput.
	 */
	final ActivationCardCustom activationCardCustom;

	ActivationIdCardTextWatcher(ActivationCardCustom activationCardCustom) {
		this.activationCardCustom = activationCardCustom;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String idNo = s.toString();
		if ("I".equals(activationCardCustom.idTypeInput.getSelectView().getSelectedKey()) && "".equals(InputValidator.checkIdCard(idNo))) {
			// A 15-digit number holds a two-digit year at index 6-7, so "19" is put in front:
			// 850312 at index 6-11 gives 1985-03-12.
			if (idNo.length() == 15) {
				activationCardCustom.appntBirthdayInput.setText("19" + idNo.substring(6, 8) + "-" + idNo.substring(8, 10) + "-" + idNo.substring(10, 12));
			} else if (idNo.length() == 18) {
				// An 18-digit number holds a four-digit year at index 6-9; any other length leaves
				// the birthday unchanged.
				activationCardCustom.appntBirthdayInput.setText(idNo.substring(6, 10) + "-" + idNo.substring(10, 12) + "-" + idNo.substring(12, 14));
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
