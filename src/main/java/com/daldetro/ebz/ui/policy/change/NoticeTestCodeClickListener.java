/*
 * Opens TestCodeChangeActivity from the notice authorization screen. It passes policy number,
 * policy name, list index and POLICYCONTRACTRECOVER as text, the same extras
 * RecoverTestCodeClickListener sends.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.PolicyAction;

class NoticeTestCodeClickListener implements View.OnClickListener {
    final NoticeImpowerActivity activity;

    NoticeTestCodeClickListener(NoticeImpowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TestCodeChangeActivity.class);
        intent.putExtra("polNo",activity.policyNo);
        intent.putExtra("polName",activity.policyName);
        intent.putExtra("index", activity.index);
        intent.putExtra("POLICYTYPE", PolicyAction.POLICYCONTRACTRECOVER.toString());
        activity.startActivity(intent);
    }
}
