/*
 * Starts PolicyMtnHldCustInfoStepThreeActivity from a PolicyJiaoFeiPinCiCodeActivity on each
 * click, with no extras on the intent.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

class StepThreeClickListener implements View.OnClickListener {
    final PolicyJiaoFeiPinCiCodeActivity activity;

    StepThreeClickListener(PolicyJiaoFeiPinCiCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View currentView) {
        Intent intent = new Intent(activity, PolicyMtnHldCustInfoStepThreeActivity.class);
        activity.startActivity(intent);
    }
}
