/*
 * Receives a time picker's text from before and after a change.
 */
package com.sylarix.mobilebiz.chinalife.widget;

public interface OnTimeChangeListener {
    void onTimeChanged(String oldTime, String newTime);
}
