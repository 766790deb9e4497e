/*
 * Toggles page visibility around a slide. All three pages are shown when it starts, and the pages
 * before and after the current index are hidden when it ends.
 */
package com.sylarix.mobile.widget;

import android.view.View;
import android.view.animation.Animation;

class SlideAnimationListener implements Animation.AnimationListener {
	final SlideAnimation slide;

	SlideAnimationListener(SlideAnimation slide) {
		this.slide = slide;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		slide.calendarView.pages[slide.calendarView
				.prevIndex(slide.calendarView.currentIndex)]
				.setVisibility(View.GONE);
		slide.calendarView.pages[slide.calendarView
				.nextIndex(slide.calendarView.currentIndex)]
				.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		slide.calendarView.pages[0].setVisibility(View.VISIBLE);
		slide.calendarView.pages[1].setVisibility(View.VISIBLE);
		slide.calendarView.pages[2].setVisibility(View.VISIBLE);
	}
}
