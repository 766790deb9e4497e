/*
 * Animates the calendar pages from the current page's scroll back to zero. It skips the next page
 * when delta is positive and the previous page when it is negative, and snaps all three pages to
 * the target when the animation ends. prepareSlide must run before each start to capture the
 * offsets.
 */
package com.sylarix.mobile.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class SlideAnimation extends Animation {
	final CalendarView calendarView;
	private int startOffset = 0;
	private int targetOffset = 0;
	private int delta = 0;

	public SlideAnimation(CalendarView calendarView) {
		super();
		this.calendarView = calendarView;
	}

	public void prepareSlide() {
		startOffset = calendarView.pages[calendarView.currentIndex]
				.getPageScroll();
		targetOffset = 0;
		delta = targetOffset - startOffset;
		setDuration(calendarView.animationDuration);
		setInterpolator(calendarView.interpolator);
		setAnimationListener(new SlideAnimationListener(this));
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		float time = interpolatedTime > 1.0F ? 1.0F : interpolatedTime;
		// For example, a start of -120 gives delta 120, so at time 0.5 the distance is -60. With
		// delta 0 neither branch matches, so no page moves.
		int distance = startOffset + (int) (delta * time);
		for (int i = 0; i < 3; i++)
			if (((delta > 0) && (i != calendarView
					.nextIndex(calendarView.currentIndex)))
					|| ((delta < 0) && (i != calendarView
							.prevIndex(calendarView.currentIndex))))
				calendarView.pages[i].setPageScroll(distance);
	}

	@Override
	public boolean getTransformation(long currentTime, Transformation t) {
		boolean running = true;
		if (!super.getTransformation(currentTime, t)) {
			calendarView.pages[0].setPageScroll(targetOffset);
			calendarView.pages[1].setPageScroll(targetOffset);
			calendarView.pages[2].setPageScroll(targetOffset);
			running = false;
		}
		return running;

	}
}
