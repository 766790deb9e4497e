/*
 * Click handler that removes the manage activity's keyboard overlay and then calls its
 * submitPolicy, the same pair of calls the change screen's click listener makes.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class TestCodeMangeRefreshListener
  implements View.OnClickListener
{
  final TestCodeMangeActivity activity;

  TestCodeMangeRefreshListener(TestCodeMangeActivity activity)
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
