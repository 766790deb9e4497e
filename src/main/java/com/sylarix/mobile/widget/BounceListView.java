/*
 * ListView that lets its content be dragged past the first or last row by half the finger's travel
 * and animates it back on release. onTouchEvent records lastTouchY on ACTION_DOWN, compares
 * against it on each ACTION_MOVE, and passes every event on to ListView for normal scrolling.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

public class BounceListView extends ListView {  
	private Context context;
	
	public BounceListView(Context context) {
		super(context);
		this.context = context;
	}
	
    public BounceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
    
    public BounceListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }
    
    /**
     * Y of the previous touch event; a positive lastTouchY minus y means the finger moved up.
     */
    private float lastTouchY;
    
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		int first = this.getFirstVisiblePosition();
		int visible = this.getLastVisiblePosition();
		int count = this.getCount();
		
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			float y = ev.getY();
			// E.g. lastTouchY 300 and y 340 give -40, a downward drag, so at the top of the list
			// scrollBy(0, -20) runs.
			int value = (int) (lastTouchY - y);
			if (value < 0) {
				View childAt = this.getChildAt(first);
				if (first == 0 && childAt != null && childAt.getTop() == 0) {
					scrollBy(0, value/2);
				}
			} else if (value > 0) {
				// Dragging up while the last row is visible shifts the content by half the drag.
				if (visible == count - 1) {
					scrollBy(0, value / 2);
				}
			}
			lastTouchY = y;
			
			break;

		case MotionEvent.ACTION_DOWN:
			lastTouchY = ev.getY();
			break;
			
		case MotionEvent.ACTION_UP:
		{
			Rect rect = new Rect();
			this.getLocalVisibleRect(rect);
			// A negative rect.top means the content is scrolled above its origin; the animation
			// starts from that offset while scrollTo resets the real position, so it slides back
			// over 200 ms.
			if (rect.top < 0 || visible == count - 1) {
				TranslateAnimation animation = new TranslateAnimation(0, 0, -rect.top, 0);
				animation.setDuration(200);
				this.startAnimation(animation);
				this.scrollTo(0, 0);
			}
		}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
