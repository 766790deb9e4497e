package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class TestCodeMangeSecondTabListener
  implements View.OnClickListener
{
  final TestCodeMangeActivity activity1;

  TestCodeMangeSecondTabListener(TestCodeMangeActivity activity)
  {
    this.activity1 = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity1.removeOverlay();
    this.activity1.tvFirst.setBackgroundResource(2130838245);
    this.activity1.tvSecond.setBackgroundResource(2130838246);
    this.activity1.layoutFirst.setVisibility(View.GONE);
    this.activity1.layoutSecond.setVisibility(View.VISIBLE);
    // Clears the SMS code so only the service password is in effect while this tab is shown.
    this.activity1.smsCode = "";
  }
}
