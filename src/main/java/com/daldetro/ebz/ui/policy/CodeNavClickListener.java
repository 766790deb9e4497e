/*
 * Click handler for PolicyMtnHldCustInfoCodeActivity that hands ActivityNavigator a fixed list of
 * activity classes, beginning with the code screen itself.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.ui.policy.change.PolicyChangeActivity;

class CodeNavClickListener implements View.OnClickListener {
    final PolicyMtnHldCustInfoCodeActivity activity;

    CodeNavClickListener(PolicyMtnHldCustInfoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The array holds four classes in this order: code, step-one, change and linkman-change.
        ActivityNavigator.navigate(activity, new Class[]{PolicyMtnHldCustInfoCodeActivity.class, PolicyMtnHldCustInfoStepOneActivity.class, PolicyChangeActivity.class, PolicyLinkmanChangeActivity.class});
    }
}
