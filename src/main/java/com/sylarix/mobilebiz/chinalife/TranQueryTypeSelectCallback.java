/*
 * Picker callback that stores the chosen business type's value in businessView and its key in
 * businessCode.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.AmountInputListener;

class TranQueryTypeSelectCallback implements AmountInputListener {
    TranQueryTypeSelectCallback(PensionTranQuery screen) {
        this.tranQueryScreen = screen;
    }

    public void onSelected(int index, String key, String value) {
        this.tranQueryScreen.businessView.setText(value);
        this.tranQueryScreen.businessCode = key;
    }

    final PensionTranQuery tranQueryScreen;
}
