/*
 * Highlights the SMS tab of TestCodePolicyActivity2 and shows the SMS code layout while hiding the
 * password layout. That visibility makes validateVerifyCode read the SMS code field rather than
 * the password field.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

import com.daldetro.ebz.R;

/**
 *
 * 选择短信验证
 *
 */
class SelectSmsTabClickListener implements View.OnClickListener {

        private final TestCodePolicyActivity2 activity;

        SelectSmsTabClickListener(TestCodePolicyActivity2 activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.smsTab.setBackgroundResource(R.drawable.g_tab_code);
            activity.passwordTab.setBackgroundResource(R.drawable.g_tab_password);
            activity.smsLayout.setVisibility(View.VISIBLE);
            activity.passwordLayout.setVisibility(View.GONE);
        }
    }
