/*
 * Click handler that shows one fixed informational message about invitation codes on
 * PensionProductsLogin through DialogUtils.showError. It does not read or change any screen state.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.DialogUtils;

class InvitationCodeTipListener implements View.OnClickListener {
    InvitationCodeTipListener(PensionProductsLogin screen) {
        this.loginScreen = screen;
    }

    public void onClick(View view) {
        DialogUtils.showError(this.loginScreen,
                "\u8ba4\u8d2d\u9080\u8bf7\u7801\u7528\u4e8e\u4e2d\u56fd\u4eba\u5bffVIP\u5ba2\u6237\u901a\u8fc7\u5b98\u65b9\u6e20\u9053\u4f18\u5148\u8ba4\u8d2d\u517b\u8001\u4fdd\u969c\u7ba1\u7406\u4ea7\u54c1\uff0c\u8bf7\u4ece\u4e2d\u56fd\u4eba\u5bff\u517b\u8001\u4fdd\u969c\u7ba1\u7406\u4ea7\u54c1\u9500\u552e\u53ca\u670d\u52a1\u4eba\u5458\u5904\u83b7\u53d6\u3002");
    }

    final PensionProductsLogin loginScreen;
}
