/*
 * Lets the user pick a service center. The names from the activity's bankList are shown in a
 * ListPickerDialog anchored at the clicked view, and the pick goes to
 * PolicyLoseServiceCenterPickListener.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.ui.dialog.ListPickerDialog;

import java.util.ArrayList;
import java.util.List;

class PolicyLoseServiceCenterClickListener implements View.OnClickListener {

    final PolicyLoseActivity activity;

    PolicyLoseServiceCenterClickListener(PolicyLoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.bankList != null && activity.bankList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < activity.bankList.size(); i++) {
                list.add(activity.bankList.get(i).getName());
            }
            new ListPickerDialog(activity, view, "请选择客服服务中心", list, new PolicyLoseServiceCenterPickListener(this)).show();
        } else {
            // With a null or empty bankList there is nothing to choose from, so the screen is
            // finished instead.
            activity.finish();
        }
    }
}
