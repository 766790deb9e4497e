/*
 * Records an organisation picked from the list and, once a final level is reached, sets
 * partnerCodeFirst, partnerCode and the text of comInput from that pick.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.AmountInputListener;

/**
 * Handles a two-level organisation picker; group is 1 or 2 and is used as a 1-based index into
 * areaSelections.
 */
class AccidentStep2AreaCallback implements AmountInputListener {

	private final int group;
	final AccidentStep2 activity;
	private final String[][] options;

	AccidentStep2AreaCallback(AccidentStep2 activity, int group, String[][] options) {
        this.activity = activity;
        this.group = group;
        this.options = options;
    }

	@Override
	public void onSelected(int position, String id, String name) {
		// Each level's pick is kept as {id, name}, so a second-level pick can still read the first
		// level's entry.
		activity.areaSelections[group - 1] = new String[] { id, name };

		// The shown text joins both levels, so first "A" and second "B" display as "A-B".
		if (group == 2) {
			activity.partnerCodeFirst = activity.areaSelections[0][0];
			activity.partnerCode = id;// 合作机构和销售机构相同
			activity.comInput.setText(activity.areaSelections[0][1] + "-" + name);
		} else {
			// 有下级机构时继续加载下级列表
			if ("Y".equals(options[position][2])) {
				// A "Y" in column 2 of the chosen option loads a second level under this id, and
				// the partner codes stay unset until that pick.
				activity.loadComList(2, id, 0);
			} else {
				// A first-level organisation without children sets both codes to its own id.
				activity.partnerCodeFirst = id;
				activity.partnerCode = id;// 合作机构和销售机构相同
				activity.comInput.setText(name);
			}
		}
	}
}
