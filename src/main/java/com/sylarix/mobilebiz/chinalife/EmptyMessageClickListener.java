/*
 * Click listener that holds the message center activity. Its click handler runs no code.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class EmptyMessageClickListener implements View.OnClickListener {
	final MessageCenterActivity activity;

	EmptyMessageClickListener(MessageCenterActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}
}
