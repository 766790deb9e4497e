/*
 * A ScrollView that, while a ScrollListener is set, reports the current scroll offset on every
 * touch event. After the finger lifts, it also posts an empty message to a ScrollHandler built
 * with this view.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	int scrollY;
	ScrollListener scrollListener;
	Handler scrollHandler = new ScrollHandler(this);

	public MyScrollView(Context context) {
		super(context, null);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (scrollListener != null) {
			// The offset is read before the event is passed to super, so it is the position before
			// this event is applied.
			scrollY = this.getScrollY();
			scrollListener.onScrolled(scrollY);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			// The message is delayed 20 ms so it is handled after the lift has been passed to
			// ScrollView.
			scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 20);
		}
		return super.onTouchEvent(ev);
	}

	public void setOnScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}
}
