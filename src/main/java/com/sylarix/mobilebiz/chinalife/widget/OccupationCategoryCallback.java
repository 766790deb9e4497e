package com.sylarix.mobilebiz.chinalife.widget;

import com.sylarix.mobile.widget.AmountInputListener;

/**
 * Handles a top-level category choice from the cached dialog.
 */
class OccupationCategoryCallback implements AmountInputListener {

	final OccupationClickListener parent;

	OccupationCategoryCallback(OccupationClickListener parent) {
		this.parent = parent;
	}

	/**
	 * Slot 0 of nationList holds the top-level key and code; the next query uses the key.
	 */
	@Override
	public void onSelected(int position, String key, String code) {
		// 记录选择的职业大类
		parent.confirmation.nationList[0] = new String[]{key, code};

		// 查询职业中类
		parent.confirmation.loadOccupation(2, key);
	}
}
