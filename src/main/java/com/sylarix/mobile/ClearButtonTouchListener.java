/*
 * Treats a finger lift near the field's right edge, where ClearIconTextWatcher draws the clear
 * icon, as a tap on that icon and resets the text.
 */
package com.sylarix.mobile;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

class ClearButtonTouchListener implements View.OnTouchListener {
	final EditTextActivity activity;

	ClearButtonTouchListener(EditTextActivity owner) {
		this.activity = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// The hit zone is the last 50 pixels of the view's width, so for a 480-pixel field x
			// must exceed 430.
			if ((int) event.getX() > (v.getWidth() - 50)) {
				if (!TextUtils.isEmpty(activity.editText.getText())) {
					// With notDelete set, the field is reset to a preset single character instead
					// of emptied, in line with BackspaceKeyListener's rule.
					if (activity.notDelete) {
						activity.editText.setText("苏");
					} else {
						activity.editText.setText("");
					}

					// The touch is forwarded while the input type is TYPE_NULL, and the saved type
					// is then restored.
					int inputType = activity.editText.getInputType();
					activity.editText.setInputType(InputType.TYPE_NULL);
					activity.editText.onTouchEvent(event);
					activity.editText.setInputType(inputType);
					return true;
				}
			}
			break;
		default:
			return false;
		}
		return false;
	}
}
