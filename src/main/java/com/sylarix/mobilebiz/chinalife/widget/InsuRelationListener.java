/*
 * Option listener that tells AccidentCustom whether the insured matches the applicant:
 * setInsuRelationSameToApp gets true only for key "M", and false for any other key, null included.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

/** 投保人与被保人关系监听
 * 当点击条件框，按所选关系代码设置被保人状况 */
class InsuRelationListener implements OnOptionSelectedListener {
	final AccidentCustom accidentCustom;

	InsuRelationListener(AccidentCustom accidentCustom) {
		this.accidentCustom = accidentCustom;
	}

	@Override
	public void onOptionSelected(String currentText, String currentIndex, String currentKey, String preIndex) {
		accidentCustom.setInsuRelationSameToApp("M".equals(currentKey)); // 投保人与被保人状况
	}

	@Override
	public boolean interceptClick() {
		return true;
	}
}
