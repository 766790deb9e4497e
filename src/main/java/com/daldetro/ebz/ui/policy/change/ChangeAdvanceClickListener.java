/*
 * Submits the premium-advance change from PolicyBaoFeiDianjiaoCodeActivity. The keyboard overlay
 * is dismissed first. MafpTypeQueryTask runs only when validateCode passes, taking five positional
 * strings, and ChangeAdvanceCallback receives its answer.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.ui.policy.MafpTypeQueryTask;

class ChangeAdvanceClickListener implements View.OnClickListener {
    final PolicyBaoFeiDianjiaoCodeActivity activity;

    ChangeAdvanceClickListener(PolicyBaoFeiDianjiaoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dismissOverlay();
        if (activity.validateCode()) {
            new MafpTypeQueryTask(activity, new ChangeAdvanceCallback(this)).execute(new String[]{activity.mafpType, activity.policyNo, activity.smsCode, activity.passwordText, activity.policyTypeText});
        }
    }
}
