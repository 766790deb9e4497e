/*
 * Opens the bank authorization book screen from the policy-lose screen. The policyType extra
 * carries the MTNTRIAL_HUANKUAN action name, and the screen is started without waiting for a
 * result.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.ui.policy.charge.PolicyBankAuthorizationBookActivity;

class PolicyLoseAuthorizationClickListener implements View.OnClickListener {

    final PolicyLoseActivity activity;

    PolicyLoseAuthorizationClickListener(PolicyLoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PolicyBankAuthorizationBookActivity.class);
        intent.putExtra("policyType", PolicyAction.MTNTRIAL_HUANKUAN.toString());
        activity.startActivity(intent);
    }
}
