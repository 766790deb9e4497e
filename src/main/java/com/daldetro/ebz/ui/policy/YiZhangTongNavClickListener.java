/*
 * Click handler for PolicyLinkmanChange_YiZhangTongActivity that passes the owning activity plus
 * the step-one and YiZhangTong activity classes, in that order, to ActivityNavigator.navigate.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.common.util.ActivityNavigator;

class YiZhangTongNavClickListener implements View.OnClickListener {
    final PolicyLinkmanChange_YiZhangTongActivity activity;

    YiZhangTongNavClickListener(PolicyLinkmanChange_YiZhangTongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.navigate(activity, new Class[]{PolicyMtnHldCustInfoStepOneActivity.class, PolicyLinkmanChange_YiZhangTongActivity.class});
    }
}
