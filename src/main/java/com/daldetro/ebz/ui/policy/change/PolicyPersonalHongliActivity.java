/*
 * Dividend change screen: stores the "method" intent extra, then attaches
 * PolicyPersonalHongliNoticeClickListener to line1 and PolicyPersonalHongliHistoryClickListener to
 * line2.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

/**
 * 红利变更
 */
public class PolicyPersonalHongliActivity extends SuperActivity {

  private String changeMethod;

  private RelativeLayout line1;

  private RelativeLayout line2;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_p_policy_hongli);
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    changeMethod = intent.getStringExtra("method");

    // initViews must run first, because bindListeners dereferences line1 and line2.
    initViews();
    bindListeners();
  }

  private void initViews() {
    line1 = (RelativeLayout) findViewById(R.id.line1);
    line2 = (RelativeLayout) findViewById(R.id.line2);
  }

  private void bindListeners() {
    line1.setOnClickListener(new PolicyPersonalHongliNoticeClickListener(this));
    line2.setOnClickListener(new PolicyPersonalHongliHistoryClickListener(this));
  }

}
