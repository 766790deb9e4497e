/*
 * Handles a pick at one level of the three-level occupation chooser. It stores the code and name
 * in AccidentCustom.idTypeOptions[level - 1], then completes the choice, rejects it, or queries
 * the next level; a row whose column 2 is "Y" leads to the next query.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.AmountInputListener;

/** 监听
 * 
 * 判断职业选择后 触发代码事件 */
class OccupationPickListener implements AmountInputListener {
	final OccupationQueryTask2 parent;
	private final int level;
	private final String[][] items;
	private final BaseActivity activity;

	OccupationPickListener(OccupationQueryTask2 parent, int level, String[][] items, BaseActivity activity) {
		this.parent = parent;
		this.level = level;
		this.items = items;
		this.activity = activity;
	}

	@Override
	public void onSelected(int position, String itemCode, String itemName) {
		parent.accidentCustom.idTypeOptions[level - 1] = new String[] { itemCode, itemName };
		if (level == 3) {// 职业选择三级
			// Level 3 completes the choice: the level-one and level-two codes go to occupationCode
			// and occupationName, the level-three code goes to nextFlag, and the field shows the
			// three names joined, as in A-B-C.
			parent.accidentCustom.occupationCode = parent.accidentCustom.idTypeOptions[0][0];
			parent.accidentCustom.occupationName = parent.accidentCustom.idTypeOptions[1][0];
			parent.accidentCustom.nextFlag = itemCode;
			parent.accidentCustom.addInsuredView.setText(parent.accidentCustom.idTypeOptions[0][1] + "-"
					+ parent.accidentCustom.idTypeOptions[1][1] + "-" + itemName);
		} else if (level == 2 && !"Y".equals(items[position][2])) {// 职业选择二级
			parent.accidentCustom.occupationCode = parent.accidentCustom.idTypeOptions[0][0];
			parent.accidentCustom.occupationName = itemCode;
			parent.accidentCustom.nextFlag = "";
			parent.accidentCustom.addInsuredView.setText("");
			DialogUtils.showError(activity, "该类职业不能承保");
		}
		// Level 3 never reads column 2, because level < 3 is checked first.
		if (level < 3 && "Y".equals(items[position][2])) {
			parent.accidentCustom.loadOccupation(level + 1, itemCode);// 继续查询
		}
	}
}
