/*
 * Shows PolicyBankAuthorizationBookActivity with a plain startActivity. policyType is set to
 * PolicyAction.MtNMANQIEA.toString(), the same value SubmitPaymentClickListener sends as
 * POLICYTYPE.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.view.View;
import com.daldetro.ebz.common.PolicyAction;

class OpenAuthorizationBookClickListener2 implements View.OnClickListener {

    final PolicyMtnManQieaActivity activity;

    OpenAuthorizationBookClickListener2(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PolicyBankAuthorizationBookActivity.class);
        intent.putExtra("policyType", PolicyAction.MtNMANQIEA.toString());
        activity.startActivity(intent);
    }
}
