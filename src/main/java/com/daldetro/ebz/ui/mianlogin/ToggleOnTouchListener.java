/*
 * On each touch release, flips scrollLayout between shown and gone.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.MotionEvent;
import android.view.View;

/**
 * Toggles scrollLayout visibility when the view is touched (action-up).
 */
class ToggleOnTouchListener implements View.OnTouchListener {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	ToggleOnTouchListener(MianPolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// isShown is also false when an ancestor is hidden, and in that case the layout is set
			// VISIBLE.
			this.activity.scrollLayout.setVisibility(this.activity.scrollLayout.isShown() ? View.GONE : View.VISIBLE);
			break;
		}
		// Returning true consumes every touch event, so the view's own touch handling, such as
		// focus and clicks, never runs.
		return true;
	}
}
