/*
 * Adjusts the referral code field of AccidentStep3 whenever the referral type text changes. Key 04
 * asks for a phone number with verify 11; any other key, or none, restores the general hint and
 * verify 0.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 推荐人类型选择监听：类型为手机号(04)时推荐人代码只收11位手机号
 */
class SelectTextWatcher implements TextWatcher {

	final AccidentStep3 step;

	SelectTextWatcher(AccidentStep3 step) {
		this.step = step;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The decision uses the select view's selected key rather than the edited text itself.
		if ("04".equals(step.referralTypeView.getSelectView().getSelectedKey())) {
			step.referralCodeView.getEditText().setHint("请输入手机号码");
			step.referralCodeView.getEditText().setVerify(11);
		} else {
			step.referralCodeView.getEditText().setHint("推荐人代码/手机号");
			step.referralCodeView.getEditText().setVerify(0);
		}
	}
}
