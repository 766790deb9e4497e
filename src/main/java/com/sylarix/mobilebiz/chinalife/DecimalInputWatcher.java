/*
 * Keeps at most two digits after the decimal point in the purchase amount field.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 购买金额输入事件监听
 */
class DecimalInputWatcher implements android.text.TextWatcher {
    final PensionFinaceBuy buy;

    DecimalInputWatcher(PensionFinaceBuy pensionFinaceBuy) {
        buy = pensionFinaceBuy;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 监视金额输入，实现两位小数的功能
     */
    public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
        String temp = s.toString();
        if (temp.contains(".")) {
            // Counts characters after the first dot; for "12.345" that is 6 - 1 - 2 = 3, so the
            // text is cut to "12.34". The setText call fires this watcher again, but the shortened
            // text passes the test, which ends the loop, and setSelection moves the cursor to the
            // end.
            if (temp.length() - 1 - temp.indexOf(".") > 2) {
                temp = temp.substring(0, temp.indexOf(".") + 3);
                buy.amountInput.setText(temp);
                buy.amountInput.setSelection(temp.length());
            }
        }
    }
}
