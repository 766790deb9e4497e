/*
 * Forwards the end of an animation to ToulanActivity.onAnimationStep with the position and view
 * given at construction, so the activity can chain its next step; start and repeat events are
 * ignored.
 */
package com.daldetro.ebz.ui.welcome;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
	final ToulanActivity activity;
	private final int position;
	private final View view;
	
	 AnimationEndListener(ToulanActivity activity, int position, View view) {
		this.activity = activity;
		this.position = position;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	    activity.onAnimationStep(this.position, this.view);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
