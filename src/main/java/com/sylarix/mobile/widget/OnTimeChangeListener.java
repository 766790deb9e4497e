/*
 * Callback for a changed picker text, given the previous and the new text.
 */
package com.sylarix.mobile.widget;

/**
 * 时间改变监听事件
 */
public interface OnTimeChangeListener {
	void onTimeChanged(String oldTime, String newTime);
}
