/*
 * Click handler that removes the activity's keyboard overlay and then submits through
 * submitPolicy.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class TestCodeChangeClickListener
  implements View.OnClickListener
{
  final TestCodeChangeActivity activity;

  TestCodeChangeClickListener(TestCodeChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.removeOverlay();
    this.activity.submitPolicy();
  }
}
