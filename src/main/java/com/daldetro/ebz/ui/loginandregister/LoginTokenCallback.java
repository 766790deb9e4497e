/*
 * Stores a received code as the login activity's pendingUrl, marks it received and dismisses the
 * loading dialog before anything else.
 */
package com.daldetro.ebz.ui.loginandregister;

import com.daldetro.ebz.common.app.MyApplication;
import com.daldetro.ebz.common.task.CodeCallback;
import com.daldetro.ebz.policy.task.SysStatusTask;

/**
 * Callback invoked when login token is received.
 */
class LoginTokenCallback implements CodeCallback {
    final LoginActivity activity;

    LoginTokenCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeReceived(String code) {
        activity.codeReceived = true;
        activity.loadingDialog.dismiss();
        activity.pendingUrl = code;
        // An empty code stops here, after the flags and dialog are already updated. A non-empty
        // code runs SysStatusTask when MyApplication.startupStage is 0; otherwise it dismisses
        // loading.
        if ("".equals(code)) {
            return;
        }
        if (MyApplication.startupStage == 0) {
            new SysStatusTask(activity).execute("");
        } else {
            activity.dismissLoading();
        }
    }
}
