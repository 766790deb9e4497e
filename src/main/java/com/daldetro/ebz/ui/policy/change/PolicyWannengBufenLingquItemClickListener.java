/*
 * Opens PolicyWannengBufenLingquActivity for a tapped policy and sends that policy's policy_no and
 * branch_no as extras.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daldetro.ebz.policy.entity.PolicyContract;

class PolicyWannengBufenLingquItemClickListener implements AdapterView.OnItemClickListener {

    final PolicyWannengBufenLingquListActivity activity;

    PolicyWannengBufenLingquItemClickListener(PolicyWannengBufenLingquListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The check skips taps made before the list has loaded, as well as positions past the
        // data. The footer view the list callback adds below the rows sits at such a position, for
        // example position 3 when there are 3 rows.
        if (activity.policyList != null && position < activity.policyList.size()) {
            PolicyContract item = activity.policyList.get(position);
            String policyNo = item.getPolicyNo();
            String branchNo = item.getBranchNo();

            Intent intent = new Intent(activity, PolicyWannengBufenLingquActivity.class);
            intent.putExtra("policy_no", policyNo);
            intent.putExtra("branch_no", branchNo);
            activity.startActivity(intent);
        }
    }
}
