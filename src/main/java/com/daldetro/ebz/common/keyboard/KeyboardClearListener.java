/*
 * Empties SoftKeyboard's tracked input when a ClearEditText reports a clear; only the SoftKeyboard
 * constructor taking autoClear installs it.
 */
package com.daldetro.ebz.common.keyboard;

import com.daldetro.ebz.common.ui.OnClearListener;

/**
 * 清除输入框时重置键盘记录的输入内容
 */
class KeyboardClearListener implements OnClearListener {
    final SoftKeyboard keyboard;
    KeyboardClearListener(SoftKeyboard keyboard){
        this.keyboard = keyboard;
    }
    @Override
    public void onClear() {
        keyboard.setDigitnum("");
    }
}
