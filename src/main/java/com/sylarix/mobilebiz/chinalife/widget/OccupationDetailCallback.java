/*
 * Receives a pick from one level of a cascading chooser and stores it as key and code in
 * nationList[level - 1]. A pick at level 3, or a level-2 pick whose third column is not "Y",
 * writes bankName, bankBranch and bankCity and shows the joined codes on clickView. A "Y" pick
 * below level 3 loads level + 1 for the chosen key.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import com.sylarix.mobile.widget.AmountInputListener;

class OccupationDetailCallback implements AmountInputListener {
	final OccupationQueryTask parent;

	private final int level;

	private final String[][] items;

	OccupationDetailCallback(OccupationQueryTask parent, int level, String[][] items) {
		this.parent = parent;
		this.level = level;
		this.items = items;
	}

	@Override
	public void onSelected(int position, String key, String code) {
		// 记录当前级别的选择
		parent.confirmation.nationList[level - 1] = new String[]{key, code};

		if (level == 3) {
			parent.confirmation.bankName = parent.confirmation.nationList[0][0];
			parent.confirmation.bankBranch = parent.confirmation.nationList[1][0];
			parent.confirmation.bankCity = key;

			// 第三级选择完成，直接显示选择信息
			parent.confirmation.clickView.setText(parent.confirmation.nationList[0][1]
					+ "-" + parent.confirmation.nationList[1][1] + "-" + code);
		} else if (level == 2) {
			if (!"Y".equals(this.items[position][2])) {
				// 无下级选项时直接完成选择
				parent.confirmation.bankName = parent.confirmation.nationList[0][0];
				parent.confirmation.bankBranch = key;
				parent.confirmation.bankCity = "";

				// 第二级选择完成，直接显示选择信息
				parent.confirmation.clickView.setText(parent.confirmation.nationList[0][1]
						+ "-" + code);
			}
		}

		// Levels 1 and 2 read column 2 of the picked row, so those rows need at least three
		// entries; level 3 never loads further.
		if (level < 3 && "Y".equals(this.items[position][2])) {
			// 级联查询下一级信息
			parent.confirmation.loadOccupation(level + 1, key);
		}
	}
}
