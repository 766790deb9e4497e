/*
 * Switches between selecting and clearing every message in the message center. It flips
 * allSelected, the button label and each ItemInfo's selected flag.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.bean.ItemInfo;

class SelectAllClickListener implements View.OnClickListener {
	final MessageCenterActivity activity;

	SelectAllClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.allSelected) {
			activity.allSelected = true;
			activity.selectAllButton.setText("取消全选");

			for (int i = 0; i < activity.messages.size(); i++) {
				ItemInfo info = activity.messages.get(i);
				info.setSelected(true);
			}
		} else {
			activity.allSelected = false;
			activity.selectAllButton.setText("全选");

			for (int i = 0; i < activity.messages.size(); i++) {
				ItemInfo info = activity.messages.get(i);
				info.setSelected(false);
			}
		}
		// One refresh after the loop redraws all rows. With an empty list, only the flag and the
		// label change.
		activity.adapter.notifyDataSetChanged();
	}

}
