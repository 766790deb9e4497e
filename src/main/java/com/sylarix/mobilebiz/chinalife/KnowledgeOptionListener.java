package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionClickListener;

/**
 * Only option 0 has an action; all other positions are ignored.
 */
class KnowledgeOptionListener implements OnOptionClickListener {
	final KnowledgeDetail detail;

	KnowledgeOptionListener(KnowledgeDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onOptionClick(int position) {
		switch (position) {
		case 0:
			detail.performDefaultAction();
			break;
		default:
			break;
		}
	}

}
