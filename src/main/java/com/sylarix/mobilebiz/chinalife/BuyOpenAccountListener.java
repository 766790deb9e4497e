/*
 * Handles the confirm button of the "YB" dialog from FinanceBuyResponseHandler by opening
 * PensionOpenAccountStep2 from the finance screen; unlike the card and evaluation paths it passes
 * no extras.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

/**
 * 开户点击事件
 */
class BuyOpenAccountListener implements android.view.View.OnClickListener {
    final FinanceBuyResponseHandler parent;

    BuyOpenAccountListener(FinanceBuyResponseHandler financeBuyResponseHandler) {
        parent = financeBuyResponseHandler;
    }

    public void onClick(View view) {
        Intent intent = new Intent(parent.activity, PensionOpenAccountStep2.class);
        parent.activity.startActivity(intent);
    }
}
