/*
 * Runs after each text change to add or remove the clear icon. The icon appears only when the
 * field is focused and non-empty; otherwise all compound drawables are removed. Together with
 * ClearFocusListener, this makes the icon follow both typing and focus switches.
 */
package com.sylarix.mobile.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 为edittext添加或删除clear按钮监听器
 */
class ClearIconWatcher implements TextWatcher {
	final VerifyEditText editText;

	ClearIconWatcher(VerifyEditText editText) {
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable text) {
		if (editText.hasFocus()) {
			if (TextUtils.isEmpty(text)) {// 没有值，取消clear按钮
				editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
						null, null);
				editText.setClearOnTouch(false);
			} else {// 有值，增加clear按钮
				editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
						editText.clearIcon, null);
				editText.setClearOnTouch(true);
			}
		} else {
			editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					null);
			editText.setClearOnTouch(false);
		}

	}

	/**
	 * Only the after-change hook is used; this callback and the next one do nothing.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
