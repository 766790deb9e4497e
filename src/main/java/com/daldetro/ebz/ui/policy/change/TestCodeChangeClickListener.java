package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class TestCodeChangeClickListener
  implements View.OnClickListener
{
  final TestCodeChangeActivity activity1;

  TestCodeChangeClickListener(TestCodeChangeActivity activity)
  {
    this.activity1 = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Any open keyboard overlay is removed first so it is not left attached to the window while
    // the submit runs.
    this.activity1.removeOverlay();
    this.activity1.submitPolicy();
  }
}
