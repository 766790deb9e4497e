/*
 * Handles a tap on the operation entry of PolicyActivity. A logged-in user whose auth flag is
 * exactly "Y" goes straight to PolicyOperationActivity. Any other flag value gets a ChoiceDialog,
 * whose two buttons are wired to the identity-auth and add-policy listeners.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.ui.dialog.ChoiceDialog;
import com.daldetro.ebz.ui.policy.binding.PolicyOperationActivity;

class PolicyActivityOperationClickListener implements View.OnClickListener {
    final PolicyActivity activity;

    PolicyActivityOperationClickListener(PolicyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if ("Y".equals(AppContext.getLoginUser().getAuthFlag())) {
            Intent intent = new Intent(this.activity, PolicyOperationActivity.class);

            this.activity.startActivity(intent);
            // The forward transition is applied right after startActivity so that it animates this
            // launch.
            AnimationUtil.applyForwardTransition(this.activity);
            return;
        }
        new ChoiceDialog(this.activity, new IdentityAuthClickListener(this), new AddPolicyClickListener(this)).show();
    }
}
