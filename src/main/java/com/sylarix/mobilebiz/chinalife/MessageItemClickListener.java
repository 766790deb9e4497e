/*
 * Click handler for one message row. It passes that message's label to requestDeleteDetail.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.bean.ItemInfo;

class MessageItemClickListener implements View.OnClickListener {
	final MessageCenterActivity activity;
	private final int position;

	MessageItemClickListener(MessageCenterActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The position is offset by one: position 1 reads messages[0], so the constructor's
		// position must be at least 1.
		ItemInfo itemInfo = activity.messages.get(position - 1);

		activity.requestDeleteDetail(itemInfo.getLabel());
	}
}
