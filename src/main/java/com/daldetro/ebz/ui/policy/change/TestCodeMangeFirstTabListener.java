/*
 * Click handler that switches the manage activity to its first tab. It removes the keyboard
 * overlay, swaps the two tab backgrounds, shows the first layout and clears servicePassword, in
 * the same way that the second-tab listener clears smsCode.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;
import com.daldetro.ebz.R;

class TestCodeMangeFirstTabListener
  implements View.OnClickListener
{
  final TestCodeMangeActivity activity;

  TestCodeMangeFirstTabListener(TestCodeMangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.removeOverlay();
    this.activity.tvFirst.setBackgroundResource(R.drawable.ebz_pub_btn_main_1);
    this.activity.tvSecond.setBackgroundResource(R.drawable.ebz_pub_btn_main_0);
    this.activity.layoutFirst.setVisibility(View.VISIBLE);
    this.activity.layoutSecond.setVisibility(View.GONE);
    this.activity.servicePassword = "";
  }
}
