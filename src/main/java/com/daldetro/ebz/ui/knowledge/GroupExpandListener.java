/*
 * Keeps at most one answer group open: when group i expands, every other group is collapsed, which
 * matches the single expandedGroup index the adapter draws from.
 */
package com.daldetro.ebz.ui.knowledge;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	final InsureKnowLedageAnsweraActivity activity;

	GroupExpandListener(InsureKnowLedageAnsweraActivity activity) {
		super();
		this.activity = activity;
	}

	public void onGroupExpand(int i) {
		for (int j = 0; j < activity.adapter
				.getGroupCount(); j++)
			if (i != j)
				activity.listView
						.collapseGroup(j);

	}
}
