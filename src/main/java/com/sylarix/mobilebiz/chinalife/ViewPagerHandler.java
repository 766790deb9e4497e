/*
 * Moves ChinaLifeActivity's view pager to the page given in arg1 for messages whose what is 0, and
 * ignores any other message code.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.os.Message;

class ViewPagerHandler extends Handler {

	final ChinaLifeActivity activity;

	ViewPagerHandler(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.viewPager.setCurrentItem(msg.arg1);
			break;
		default:
			break;
		}
	}

}
