/*
 * Opens PolicyBeneficiarysActivity for one insured. It passes the screen's policyIndex and the
 * insuredIndex fixed at construction, so each insured row needs its own listener instance.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

class PolicyInsuredBeneficiaryClickListener implements View.OnClickListener {
    final PolicyInsuredsActivity activity;
    private final int insuredIndex;

    PolicyInsuredBeneficiaryClickListener(PolicyInsuredsActivity activity, int insuredIndex) {
        this.activity = activity;
        this.insuredIndex = insuredIndex;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, PolicyBeneficiarysActivity.class);
        intent.putExtra("policyIndex", this.activity.policyIndex);
        intent.putExtra("insuredIndex", this.insuredIndex);
        this.activity.startActivity(intent);
    }
}
