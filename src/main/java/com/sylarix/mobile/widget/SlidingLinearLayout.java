/*
 * Takes every touch from its children while the shared menu flag is set or when the gesture began
 * within 20 pixels of the left edge.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class SlidingLinearLayout extends LinearLayout {
    private float rawTouchX = -1;

    public SlidingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (MotionEvent.ACTION_DOWN == ev.getAction()) {
            rawTouchX = (int) ev.getRawX();
        }
        // rawTouchX persists across the gesture; its initial -1, before any press, also counts as
        // the edge.
        if (rawTouchX >= 20 && !MenuHorizontalScrollView.menuOpened) {
            return super.onInterceptTouchEvent(ev);

        } else {
            return true;
        }
    }


}
