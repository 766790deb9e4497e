/*
 * Click handler that shows one fixed explanatory message in an error-style dialog over
 * PensionProductsLogin through DialogUtils.showError; nothing on the screen changes.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.DialogUtils;

class ClosedProductTipListener implements View.OnClickListener {
    ClosedProductTipListener(PensionProductsLogin screen) {
        this.loginScreen = screen;
    }

    public void onClick(View view) {
        DialogUtils.showError(this.loginScreen,
                "\u5c01\u95ed\u5f0f\u4ea7\u54c1\u5230\u671f\u524d\uff0c\u6309\u7167\u4ea7\u54c1\u9884\u671f\u5e74\u5316\u6536\u76ca\u7387\u4f30\u7b97\u51fa\u7684\u4ea7\u54c1\u6536\u76ca\u3002");
    }

    final PensionProductsLogin loginScreen;
}
