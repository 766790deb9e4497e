/*
 * Blocks key entry for activity-mode fields by reporting TYPE_NULL as the input type and returning
 * false from every key callback. Keys are therefore never handled and nothing is inserted, so the
 * text changes only through setText calls such as the result broadcast.
 */
package com.sylarix.mobile.widget;

import android.text.Editable;
import android.text.InputType;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * 输入键盘监听器,不能输入任何值.
 */
class NoInputKeyListener implements KeyListener {
	final VerifyEditText editText;

	NoInputKeyListener(VerifyEditText editText) {
		this.editText = editText;
	}

	@Override
	public void clearMetaKeyState(View v, Editable text, int states) {
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_NULL;
	}

	@Override
	public boolean onKeyDown(View v, Editable text, int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyOther(View v, Editable text, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(View v, Editable text, int keyCode, KeyEvent event) {
		return false;
	}

}
