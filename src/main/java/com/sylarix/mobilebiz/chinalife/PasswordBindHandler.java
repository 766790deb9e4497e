/*
 * Handles the reply to a trade-password binding request for PensionFinanceActivity, telling the
 * user when binding succeeded.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobile.util.DialogUtils;

/**
 * 密码绑定返回处理
 */
class PasswordBindHandler extends BaseHttpCallback {
    final PensionFinanceActivity activity;

    PasswordBindHandler(PensionFinanceActivity pensionFinanceActivity, Context context, boolean flag) {
        super(context, flag);
        activity = pensionFinanceActivity;
    }

    public void onSuccess(Object obj, ApiResult response) {
        super.onSuccess(obj, response);
        // Only flag "Y" shows a message, through showError with a success text; every other flag
        // returns after the base callback.
        if ("Y".equals(response.getFlag())) {
            DialogUtils.showError(activity, "交易密码绑定成功！");
            return;
        } else {
            return;
        }
    }
}
