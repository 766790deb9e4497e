/*
 * Shows a two-button dialog when clicked. The first button runs IdentityAuthNavigator and the
 * second runs PolicyNavigator; each starts its target screen and then finishes the registration
 * activity.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;

/**
 * Shows identity authentication prompt dialog.
 */
class IdentityAuthPromptListener implements View.OnClickListener {
    final RegisterStepOneActivity activity;

    IdentityAuthPromptListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showTwoButtonDialogWithLabels(activity, "您现在可以进行身份认证",
                new IdentityAuthNavigator(this), new PolicyNavigator(this),
                "身份认证", "下次再说");
    }
}
