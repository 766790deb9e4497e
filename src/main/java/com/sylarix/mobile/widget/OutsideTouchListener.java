/*
 * Closes DateTimePicker's popup on a touch outside it. It returns false so the touch still gets
 * the popup's default handling.
 */
package com.sylarix.mobile.widget;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {

	final DateTimePicker owner;
	
	OutsideTouchListener(DateTimePicker owner) {
		this.owner = owner;
	}
	public boolean onTouch(View view, MotionEvent event) {
		// 点击范围外自动关闭
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			owner.popup.dismiss();
		}
		return false;
	}

}
