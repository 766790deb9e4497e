// Stand-in for the PDF library's paging reader view: shows one page view of its adapter at a time; a() and b()
// move to the next / previous page, taps and scrolls reach onSingleTapUp / onScroll. No zooming.
package com.artifex.mupdf;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ReaderView extends FrameLayout {
	private Adapter adapter;
	private int current;
	private final GestureDetector gestures;

	public ReaderView(Context context) {
		super(context);
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			public boolean onSingleTapUp(MotionEvent e) {
				return ReaderView.this.onSingleTapUp(e);
			}

			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				return ReaderView.this.onScroll(e1, e2, dx, dy);
			}
		});
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
	}

	public void setDisplayedViewIndex(int index) {
		if (adapter == null || index < 0 || index >= adapter.getCount()) {
			return;
		}
		if (getChildCount() > 0) {
			b(getChildAt(0));
			removeAllViews();
		}
		current = index;
		View page = adapter.getView(index, null, this);
		addView(page);
		a(page);
	}

	public void a() {
		setDisplayedViewIndex(current + 1);
	}

	public void b() {
		setDisplayedViewIndex(current - 1);
	}

	protected void a(View page) {
	}

	protected void b(View page) {
	}

	/**
	 * Nothing calls this here, as no scale detector is made; MuPDF's ReaderView pinch-zooms
	 * through it.
	 */
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return false;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestures.onTouchEvent(event);
		return true;
	}
}
