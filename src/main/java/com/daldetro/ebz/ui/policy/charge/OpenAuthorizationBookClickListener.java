/*
 * Opens PolicyBankAuthorizationBookActivity and passes the activity's policyType as the policyType
 * extra. It uses startActivity, so no result comes back to PolicyJieKuanActivity.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.view.View;

class OpenAuthorizationBookClickListener implements View.OnClickListener {
    final PolicyJieKuanActivity activity;

    OpenAuthorizationBookClickListener(PolicyJieKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, PolicyBankAuthorizationBookActivity.class);
        intent.putExtra("policyType", this.activity.policyType);
        this.activity.startActivity(intent);
    }
}
