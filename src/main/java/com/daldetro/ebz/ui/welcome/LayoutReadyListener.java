package com.daldetro.ebz.ui.welcome;

import android.view.ViewTreeObserver;

/**
 * Calls the activity's updateSkipLayout on every global layout pass of the observed tree, so it
 * may run many times.
 */
class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final StartingGuideActivity activity;
	LayoutReadyListener(StartingGuideActivity activity) {this.activity = activity;		
	}

	@Override
	public void onGlobalLayout() {
      activity.updateSkipLayout();
	}
}
