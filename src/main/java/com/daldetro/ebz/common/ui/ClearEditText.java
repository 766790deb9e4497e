/*
 * A touch lifted over the right drawable empties the text and notifies the listener, and the event
 * still goes to EditText's own handling.
 */
package com.daldetro.ebz.common.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除图标的输入框：点右侧图标清空内容并通知监听者
 */
public class ClearEditText extends EditText {
	private OnClearListener onClearListener;

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 输入框得失焦点：清除按钮随焦点显示，由 onTouchEvent 处理 */
	public void setFocusState(boolean focused) {
	}

	public void setOnClearListener(OnClearListener listener) {
		this.onClearListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Index 2 is the right drawable; with none set, nothing is cleared. The hit zone starts at
		// width minus right padding minus icon width: 300 − 10 − 24 = 266, so only x above 266
		// clears.
		Drawable right = getCompoundDrawables()[2];
		if (right != null && event.getAction() == MotionEvent.ACTION_UP
				&& event.getX() > getWidth() - getPaddingRight() - right.getIntrinsicWidth()) {
			setText("");
			if (onClearListener != null) {
				onClearListener.onClear();
			}
		}
		return super.onTouchEvent(event);
	}
}
