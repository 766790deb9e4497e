/*
 * Click handler that shows one fixed explanatory message about returns on PensionProductsLogin via
 * DialogUtils.showError; no state changes.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.DialogUtils;

class InterestPaymentTipListener implements View.OnClickListener {
    InterestPaymentTipListener(PensionProductsLogin screen) {
        this.loginScreen = screen;
    }

    public void onClick(View view) {
        DialogUtils.showError(this.loginScreen, "\u5229\u606f\u652f\u4ed8\u4e0e\u5230\u671f\u5151\u4ed8\u7684\u4ea7\u54c1\u5b9e\u6536\u6536\u76ca\u3002");
    }

    final PensionProductsLogin loginScreen;
}
