/*
 * Collects the labels of the selected messages into a comma-joined id string. It then either shows
 * an error or asks the user to confirm the delete.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.ItemInfo;

class DeleteMessageClickListener implements View.OnClickListener {
	final MessageCenterActivity activity;

	DeleteMessageClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Reset so that ids from an earlier click are not carried over.
		activity.selectedId = null;
		for (int i = 0; i < activity.messages.size(); i++) {
			ItemInfo info = activity.messages.get(i);

			if (info.isSelected()) {
				// a null start becomes the "null," prefix, cut off below
				activity.selectedId += "," + info.getLabel();
			}
		}

		// This is still null only when no message was selected, because any concatenation turns it
		// into a string.
		if (activity.selectedId == null) {
			DialogUtils.showError(activity, "请选择的条目");
		} else {
			// Example: labels a and b give "null,a,b", and substring(5) leaves "a,b".
			activity.selectedId = activity.selectedId.substring(5);
			DialogUtils.showTwoButtonDialog(activity, "确定要删除？", "是", "否",
					new ConfirmDeleteClickListener(this),
					new CancelDeleteClickListener(this));
		}
	}
}
