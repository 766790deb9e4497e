/*
 * Switches the verification area to its second tab. The second tab gets the selected background
 * and the first the unselected one, the password layout is shown and the approval layout is
 * hidden.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.R;

class CodeTabTwoClickListener implements View.OnClickListener {
    final PolicyMtnHldCustInfoCodeActivity activity;

    CodeTabTwoClickListener(PolicyMtnHldCustInfoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dismissOverlay();
        activity.verifyTabSms.setBackgroundResource(R.drawable.tab_select_second_top);
        activity.verifyTabPwd.setBackgroundResource(R.drawable.tab_select_top);
        activity.approvalLayout.setVisibility(View.GONE);
        activity.passwordLayout.setVisibility(View.VISIBLE);
        // Clearing smsCode keeps a code typed under the other tab out of the submit arguments.
        activity.smsCode = "";
    }
}
