/*
 * ClearEditText calls onClear after it has already emptied the text.
 */
package com.daldetro.ebz.common.ui;

/**
 * 输入框内容被清除时回调
 */
public interface OnClearListener {
	void onClear();
}
