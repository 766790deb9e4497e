/*
 * Tells the ActivationCardCustom after every relation choice whether the insured should follow the
 * holder. Key 5 passes true; every other key, including null, passes false.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

/** 被保险人与投保人关系监听
 * 关系代码"5"(本人)时与投保人一致 */
class RelationSelectListener implements OnOptionSelectedListener {
	final ActivationCardCustom activationCardCustom;

	RelationSelectListener(ActivationCardCustom activationCardCustom) {
		this.activationCardCustom = activationCardCustom;
	}

	@Override
	public void onOptionSelected(String currentText, String currentIndex, String currentKey, String preIndex) {
		activationCardCustom.setRelationSameToApp("5".equals(currentKey));
	}

	@Override
	public boolean interceptClick() {
		return true;
	}
}
