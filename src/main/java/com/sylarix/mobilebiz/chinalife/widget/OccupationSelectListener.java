/*
 * Pick handler for the cached level-one chooser: it stores the chosen code and name in
 * idTypeOptions[0] and always queries level 2 with that code.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import com.sylarix.mobile.widget.AmountInputListener;

/** 选择职业输入框监听
 * 
 * 当点击职业选择框，触发监听方法，下级联动，初始化职业 */
class OccupationSelectListener implements AmountInputListener {
	final OccupationClickListener2 parent;

	OccupationSelectListener(OccupationClickListener2 parent) {
		this.parent = parent;
	}

	@Override
	public void onSelected(int position, String itemCode, String itemName) {
		parent.accidentCustom.idTypeOptions[0] = new String[] { itemCode, itemName }; // 记录所选职业大类的代码和名称
		parent.accidentCustom.loadOccupation(2, itemCode);
	}

}
