/*
 * Shows a pressed highlight on a view's background, using the focused color matrix on touch down
 * and the unfocused one on touch up or cancel.
 */
package com.sylarix.mobile;

import android.graphics.ColorMatrixColorFilter;
import android.view.MotionEvent;
import android.view.View;

class TouchHighlightListener implements View.OnTouchListener{
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN){
            v.getBackground().setColorFilter(new ColorMatrixColorFilter(ScreenOrientationActivity.focusedFilter));
            v.setBackgroundDrawable(v.getBackground());
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.getBackground().setColorFilter(new ColorMatrixColorFilter(ScreenOrientationActivity.unfocusedFilter));
            v.setBackgroundDrawable(v.getBackground());
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
	}
}
