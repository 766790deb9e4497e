/*
 * Handles a pick in the two-level chooser that fills comList and placeView. At level 1, a "Y"
 * third column loads level 2 for the chosen key; without it, provinceCode and cityCode both become
 * that key. At level 2, the stored level-1 key becomes provinceCode and the new key becomes
 * cityCode. Every pick sets the changed flag.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import com.sylarix.mobile.widget.AmountInputListener;

class OccupationLevelCallback implements AmountInputListener {

	final InsuranceConfirmation confirmation;

	private final int level;

	private final String[][] items;

	OccupationLevelCallback(InsuranceConfirmation confirmation, int level,
			String[][] items) {
		this.confirmation = confirmation;
		this.level = level;
		this.items = items;
	}

	@Override
	public void onSelected(int position, String key, String code) {
		confirmation.comList[level - 1] = new String[]{key, code};
		if (level == 2) {
			confirmation.provinceCode = confirmation.comList[0][0];
			confirmation.cityCode = key;
			confirmation.placeView.setText(confirmation.comList[0][1] + "-"
					+ code);
		} else {
			// 所选项有下级选项时继续查询下一级，否则直接完成选择
			if ("Y".equals(this.items[position][2])) {
				confirmation.loadOccupationByCode(2, key, 0);
			} else {
				confirmation.provinceCode = key;
				confirmation.cityCode = key;
				confirmation.placeView.setText(code);
			}
		}
		// 标记用户数据有变化
		confirmation.changed = true;
	}
}
