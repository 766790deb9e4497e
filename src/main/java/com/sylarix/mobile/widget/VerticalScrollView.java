package com.sylarix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The Class VerticalScrollView.
 */
public class VerticalScrollView extends ScrollView {

	/** The gesture detector. */
	private GestureDetector gestureDetector;

	/**
	 * Instantiates a new vertical scroll view.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 */
	public VerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector=new GestureDetector(context,new ScrollDirectionListener(this));
	}

    @Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when ScrollView would and the gesture detector also accepts the event.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }
}
