/*
 * Records which answer group is open before the list toggles it, so AnswerAdapter can draw the
 * open icon on the right row.
 */
package com.daldetro.ebz.ui.knowledge;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {

	final InsureKnowLedageAnsweraActivity activity;

	GroupClickListener(InsureKnowLedageAnsweraActivity activity) {
		super();
		this.activity = activity;
	}

	public boolean onGroupClick(ExpandableListView expandableListView, View view,
			int i, long l) {
		// This runs before the toggle: a closed group is about to open and becomes expandedGroup,
		// while an open one is about to close and resets it to -1.
		if (!activity.listView.isGroupExpanded(i))
			InsureKnowLedageAnsweraActivity.expandedGroup = i;
		else
			InsureKnowLedageAnsweraActivity.expandedGroup = -1;
		activity.adapter
				.notifyDataSetChanged();
		// Returning false lets the list carry on with its own expand or collapse.
		return false;
	}
}
