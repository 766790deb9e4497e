/*
 * Receives a vertical scroll offset, as ScrollHandler reports it after each poll.
 */
package com.sylarix.mobilebiz.chinalife.widget;

public interface ScrollListener {
    void onScrolled(int scrollY);//滑动时候
}
