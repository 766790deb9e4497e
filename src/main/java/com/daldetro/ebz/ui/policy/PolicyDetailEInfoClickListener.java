/*
 * Opens PolicyDetailEInfoActivity for the policy currently shown, passing the detail screen's
 * policyIndex as the "policyIndex" extra so that the new screen can find the same entry.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

class PolicyDetailEInfoClickListener implements View.OnClickListener {
    final PolicyDetailMessageActivity activity;

    PolicyDetailEInfoClickListener(PolicyDetailMessageActivity activity) {
        this.activity = activity;
    }


    public void onClick(View view) {
        Intent intent = new Intent(this.activity, PolicyDetailEInfoActivity.class);
        intent.putExtra("policyIndex", this.activity.policyIndex);
        this.activity.startActivity(intent);

    }
}
