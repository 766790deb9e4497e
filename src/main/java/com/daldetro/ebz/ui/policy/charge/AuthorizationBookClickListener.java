/*
 * Opens the bank transfer authorization screen with the parent's policyType as the "policyType"
 * extra. It starts that screen without waiting for a result.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.view.View;

/**
 * <p>响应点击银行转账授权书事件：
 * 点击该按钮后，打开授权书界面。</p>
 */
class AuthorizationBookClickListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    AuthorizationBookClickListener(final PolicyChargeSortActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(activity,
                PolicyBankAuthorizationBookActivity.class);
        intent.putExtra("policyType", activity.policyType);
        activity.startActivity(intent);
    }
}
