/*
 * Switches the verification area to its first tab. The first tab gets the selected background and
 * the second the unselected one, the approval layout is shown and the password layout is hidden.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.R;

class CodeTabOneClickListener implements View.OnClickListener {
    final PolicyMtnHldCustInfoCodeActivity activity;

    CodeTabOneClickListener(PolicyMtnHldCustInfoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dismissOverlay();
        activity.verifyTabSms.setBackgroundResource(R.drawable.tab_select_top);
        activity.verifyTabPwd.setBackgroundResource(R.drawable.tab_select_second_top);
        activity.approvalLayout.setVisibility(View.VISIBLE);
        activity.passwordLayout.setVisibility(View.GONE);
        // Clearing servicePassword keeps a password typed under the other tab out of the submit
        // arguments.
        activity.servicePassword = "";
    }
}
