package com.sylarix.mobilebiz.chinalife;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

/**
 * 清除键触摸监听器
 */
class ClearIconTouchListener implements View.OnTouchListener {
	final EditTextActivity1 activity;

	ClearIconTouchListener(EditTextActivity1 editTextActivity1) {
		activity = editTextActivity1;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		boolean consumed;
		switch (event.getAction()) {
		default:
			consumed = false;
			break;

		// Only a release within 50 px of the right edge on non-empty text counts.
		case MotionEvent.ACTION_UP:
			consumed = false;
			if ((int) event.getX() > view.getWidth() - 50
					&& !TextUtils.isEmpty(activity.et.getText())) {
				activity.et.setText("");
				int inputType = activity.et.getInputType();
				// With input type set to TYPE_NULL, the touch can be passed on without bringing up the
				// keyboard; the old type is then restored.
				activity.et.setInputType(InputType.TYPE_NULL);
				activity.et.onTouchEvent(event);
				activity.et.setInputType(inputType);
				// Returning true consumes the event, so the text field does not handle this touch
				// again.
				consumed = true;
			}
			break;
		}
		return consumed;
	}
}
