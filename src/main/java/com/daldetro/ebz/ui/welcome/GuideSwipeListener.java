/*
 * Turns horizontal swipes on the guide image into page changes. The press-down x is kept in
 * imageWidth and the release x in imageHeight, and a move of more than 100 pixels changes
 * currentIndex and the image shown.
 */
package com.daldetro.ebz.ui.welcome;

import android.view.MotionEvent;
import android.view.View;

class GuideSwipeListener implements View.OnTouchListener {

	final StartingGuideActivity activity;
	
	 GuideSwipeListener(StartingGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.imageWidth = (int) event.getX();
			// Returning true on ACTION_DOWN is what lets this listener receive the matching
			// ACTION_UP.
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.imageHeight = (int) event.getX();
			// Moving right by more than 100 goes back and moving left goes forward. For example,
			// down at 300 and up at 150 is 150 leftward, so it advances unless already at the last
			// image.
			if (activity.imageHeight - activity.imageWidth > 100) {
				if (activity.currentIndex > 0) {
					activity.currentIndex--;
					activity.imageSwitcher
							.setImageResource(
									activity.guideImages
											.get(activity.currentIndex));
				}
			} else {
				if (activity.imageWidth - activity.imageHeight > 100) {
					if (activity.currentIndex < activity.guideImages
							.size() - 1) {
						activity.currentIndex++;
						activity.imageSwitcher
								.setImageResource(activity.guideImages
										.get(activity.currentIndex));
					}
				}

			}
			return true;
		}
		return false;
	}
}
