/*
 * Reloads the knowledge article into its web view when a display option is chosen. Item 0 passes
 * false and item 1 passes true as the third argument; other indices are ignored.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.ItemChooseListener;

class KnowledgeDisplayListener implements ItemChooseListener {
	final KnowledgeDetail detail;

	KnowledgeDisplayListener(KnowledgeDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onItemChosen(int which) {
		switch (which) {
		case 0:
			detail.loadContentToWebView(detail.webView,
					detail.content, false);
			break;
		case 1:
			detail.loadContentToWebView(detail.webView,
					detail.content, true);
			break;
		}
	}
}
