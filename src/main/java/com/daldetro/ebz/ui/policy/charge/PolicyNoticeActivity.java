/*
 * Shows the notice layout and gives one row, ll_chenghuxian, a DialHotlineClickListener built with
 * this activity.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.os.Bundle;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class PolicyNoticeActivity extends SuperActivity {

    private void initViews() {
    }

    private void bindListeners() {
        findViewById(R.id.ll_chenghuxian).setOnClickListener(new DialHotlineClickListener(
                                                            PolicyNoticeActivity.this));
    }

    /*************************************************************************
     * 加载页面元素
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content is set first, so the lookup in bindListeners finds the row.
        setContentView(R.layout.policy_notice);
        super.onCreate(savedInstanceState);
        bindListeners();
    }
}
