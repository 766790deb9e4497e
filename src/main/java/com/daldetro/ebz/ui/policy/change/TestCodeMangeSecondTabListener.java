/*
 * Click handler that switches the manage activity to its second tab. It removes the overlay, swaps
 * the tab backgrounds, shows the second layout and clears smsCode, the counterpart of the
 * first-tab listener clearing servicePassword.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;
import com.daldetro.ebz.R;

class TestCodeMangeSecondTabListener
  implements View.OnClickListener
{
  final TestCodeMangeActivity activity;

  TestCodeMangeSecondTabListener(TestCodeMangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.removeOverlay();
    this.activity.tvFirst.setBackgroundResource(R.drawable.ebz_pub_btn_main_0);
    this.activity.tvSecond.setBackgroundResource(R.drawable.ebz_pub_btn_main_1);
    this.activity.layoutFirst.setVisibility(View.GONE);
    this.activity.layoutSecond.setVisibility(View.VISIBLE);
    this.activity.smsCode = "";
  }
}
