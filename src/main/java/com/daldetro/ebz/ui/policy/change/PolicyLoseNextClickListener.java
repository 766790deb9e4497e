/*
 * Moves the policy-lose flow on to the verification-code screen once validation passes. It sends
 * the policy index, the chosen service center text and the POLICYLOSE action, and it leaves the
 * selected account in ItemCache for that screen.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;

class PolicyLoseNextClickListener implements View.OnClickListener {

    final PolicyLoseActivity activity;

    PolicyLoseNextClickListener(PolicyLoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.validateInput()) {
            return;
        }
        Intent i = new Intent(activity, TestCodeChangeActivity.class);
        i.putExtra("index", activity.policyIndex);
        // keep a copy of the selected account for the next step
        for (int j = 0; j < activity.accountItems.size(); j++) {
            // This is a linear search by id. If no row matches selectedAccountId, ItemCache is
            // left unchanged and the next screen still starts.
            if (activity.accountItems.get(j).getId().equals(activity.selectedAccountId)) {
                // Only the account number, account name, bank name and bank code are copied; the
                // first and last fields are empty strings.
                ItemCache.setCurrent(new ItemInfo("", activity.accountItems.get(j).getAccountNo(),
                        activity.accountItems.get(j).getAccountName(),
                        activity.accountItems.get(j).getBankName(),
                        activity.accountItems.get(j).getBankCode(),
                        ""));
                break;
            }
        }
        i.putExtra("fuwuzhongxin", activity.counterText.getText().toString());
        i.putExtra("POLICYTYPE", PolicyAction.POLICYLOSE.toString());
        activity.startActivity(i);
    }
}
