/*
 * Background loop that every four seconds picks the banner page after the current one and posts it
 * to the activity's handler as message 0, with that page in arg1.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Message;

// 放在非UI线程中，便于循环执行，让viewpager自动的滑动
class BannerAutoScrollThread extends Thread {
	final ChinaLifeActivity activity;
	int currentIndex;

	BannerAutoScrollThread(ChinaLifeActivity chinaLifeActivity) {
		super();
		activity = chinaLifeActivity;
		currentIndex = 0;
	}

	public void run() {
		// 循环滑动
		do {
			try {
				// An interrupt, or the screen finishing, ends the loop.
				Thread.sleep(4000L);
			} catch (InterruptedException e) {
				return;
			}
			if (activity.isFinishing()) {
				return;
			}
			if (activity.bannerViews.size() != 0) {
				// Wraps around: with 3 banners showing page 2, (1 + 2) % 3 gives page 0; with no
				// banners any value mod 1 is 0.
				currentIndex = (1 + activity.bannerPager.getCurrentItem()) % activity.bannerViews.size();
			} else {
				currentIndex = (1 + activity.bannerPager.getCurrentItem()) % 1;
			}
			Message msg = new Message();
			msg.what = 0;
			msg.arg1 = currentIndex;
			activity.handler.sendMessage(msg);
		} while (true);
	}
}
