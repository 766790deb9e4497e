/*
 * Runs on the thread that created it and treats each message's what as a star level: -1 clears all
 * stars, and any other value fills the stars up to that level.
 */
package com.daldetro.ebz.ui.dialog;

import android.os.Handler;
import android.os.Message;

class RatingHandler extends Handler {

	final RatingDialog owner;

	RatingHandler(RatingDialog owner) {
		this.owner = owner;
	}

	@Override
	public void dispatchMessage(Message msg) {
		int level = msg.what;
		if (level == -1)
			owner.resetStars();
		else
			owner.showLevel(level);
	}
}
