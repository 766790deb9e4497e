/*
 * On every change to the ID number field, passes the whole current text, the gender select view
 * and the birthday input to CustomInsurePilot.fillFromIdNumber. The call therefore also receives
 * partial numbers while the user is still typing.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.text.Editable;
import android.text.TextWatcher;

/** 证件号码输入监听
 * 根据证件号码填写驾驶人性别和年龄 */
class IdNumberTextWatcher implements TextWatcher {
	final CustomInsurePilot pilot;

	IdNumberTextWatcher(CustomInsurePilot pilot) {
		this.pilot = pilot;
	}

	@Override
	public void afterTextChanged(Editable s) {
		CustomInsurePilot.fillFromIdNumber(s.toString(), pilot.genderInput.getSelectView(), pilot.birthdayInput);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
