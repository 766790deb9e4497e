/*
 * Clears the field when a finger lifts within the rightmost 50 pixels of a non-empty field. It
 * then hands the same up event to the view.
 */
package com.sylarix.mobile.widget;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

/**
 * 点击右侧clear按钮时清空内容
 */
class ClearTouchListener implements View.OnTouchListener {
	final VerifyEditText editText;

	ClearTouchListener(VerifyEditText editText) {
		this.editText = editText;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			int top = (int) event.getX();
			int right = v.getWidth() - 50;
			if (top > right && !TextUtils.isEmpty(editText.getText())) {
				// With notDelete set, the text is reset to the single character 苏 instead of being
				// emptied.
				if (editText.notDelete) {
					editText.setText("苏");
				} else {
					editText.setText("");
				}
				// The view handles the up event while its input type is TYPE_NULL, and the saved
				// type is put back afterward. Returning true consumes the event; touches outside
				// the zone return false and get normal handling.
				int end = editText.getInputType();
				editText.setInputType(InputType.TYPE_NULL);
				editText.onTouchEvent(event);
				editText.setInputType(end);
				result = true;
			}
			break;
		default:
			break;
		}
		return result;
	}

}
