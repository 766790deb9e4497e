/*
 * Click handler for the password tab of TestCodePolicyActivity2. It swaps the two tab backgrounds,
 * but keeps the SMS layout visible and the password layout hidden, so validateVerifyCode still
 * checks the SMS code. bindViews hides this tab.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

import com.daldetro.ebz.R;

/**
 *
 * 选择密码验证
 *
 */
class SelectPasswordTabClickListener implements View.OnClickListener {

        private final TestCodePolicyActivity2 activity;

        SelectPasswordTabClickListener(TestCodePolicyActivity2 activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.smsTab.setBackgroundResource(R.drawable.g_tab_password);
            activity.passwordTab.setBackgroundResource(R.drawable.g_tab_code);
            activity.smsLayout.setVisibility(View.VISIBLE);
            activity.passwordLayout.setVisibility(View.GONE);
        }
    }
