package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class TestCodeMangeFirstTabListener
  implements View.OnClickListener
{
  final TestCodeMangeActivity activity1;

  TestCodeMangeFirstTabListener(TestCodeMangeActivity activity)
  {
    this.activity1 = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity1.removeOverlay();
    // Switches to the SMS tab; the two background resources swap between selected and unselected
    // looks.
    this.activity1.tvFirst.setBackgroundResource(2130838246);
    this.activity1.tvSecond.setBackgroundResource(2130838245);
    this.activity1.layoutFirst.setVisibility(View.VISIBLE);
    this.activity1.layoutSecond.setVisibility(View.GONE);
    // The hidden tab's input is cleared so only one credential, the SMS code, goes with the
    // request.
    this.activity1.servicePassword = "";
  }
}
