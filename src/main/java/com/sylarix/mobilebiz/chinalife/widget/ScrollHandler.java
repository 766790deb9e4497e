/*
 * Polls a MyScrollView's scroll position. When getScrollY differs from the stored scrollY, the new
 * value is stored and another message is posted 5 ms later, so polling stops after two equal
 * reads. Every read goes to scrollListener.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final MyScrollView scrollView;

    ScrollHandler(MyScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(Message msg) {
        int scrollY = scrollView.getScrollY();
        if (scrollView.scrollY != scrollY) {
            scrollView.scrollY = scrollY;
            scrollView.scrollHandler.sendMessageDelayed(scrollView.scrollHandler.obtainMessage(), 5L);
        }
        if (scrollView.scrollListener != null) {
            scrollView.scrollListener.onScrolled(scrollY);
        }
    }
}
