/*
 * Reacts to the knowledge option menu. Choosing the first item runs the detail screen's default
 * action, and every other item is ignored.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.ItemChooseListener;

class KnowledgeOptionListener implements ItemChooseListener {
	final KnowledgeDetail detail;

	KnowledgeOptionListener(KnowledgeDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onItemChosen(int position) {
		switch (position) {
		case 0:
			detail.performDefaultAction();
			break;
		default:
			break;
		}
	}

}
