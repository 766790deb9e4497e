/*
 * Tints a view's background with ScreenOrientationActivity's focused color matrix when the view
 * gains focus, and with the unfocused one when it loses focus.
 */
package com.sylarix.mobile;

import android.graphics.ColorMatrixColorFilter;
import android.view.View;

class FocusHighlightListener implements android.view.View.OnFocusChangeListener{
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus) {
			v.getBackground().setColorFilter(new ColorMatrixColorFilter(ScreenOrientationActivity.focusedFilter));
            // The view must have a background drawable; that same drawable is set back on the view
            // after the filter is applied.
            v.setBackgroundDrawable(v.getBackground());
        } else {
        	v.getBackground().setColorFilter(new ColorMatrixColorFilter(ScreenOrientationActivity.unfocusedFilter));
            v.setBackgroundDrawable(v.getBackground());
        }
		
	}
}
