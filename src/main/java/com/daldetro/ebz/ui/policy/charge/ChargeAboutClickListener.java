/*
 * Click listener that keeps, in a final field, the PolicyChargeAboutActivity it was created for.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class ChargeAboutClickListener
  implements View.OnClickListener
{
  final PolicyChargeAboutActivity activity;

  ChargeAboutClickListener(PolicyChargeAboutActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
  }
}
