/*
 * Gesture listener whose onScroll returns true only when the vertical distance is larger than the
 * horizontal one. For example, distanceY 12 against distanceX -5 gives true, and equal distances
 * give false.
 */
package com.sylarix.mobile.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {
    final VerticalScrollView scrollView;

    ScrollDirectionListener(VerticalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return Math.abs(distanceY) > Math.abs(distanceX);
    }

}
