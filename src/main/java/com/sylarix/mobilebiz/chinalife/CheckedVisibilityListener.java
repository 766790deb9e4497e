/*
 * Shows the register screen's referral layout while the compound button is checked and hides it
 * otherwise.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.CompoundButton;

class CheckedVisibilityListener implements
    android.widget.CompoundButton.OnCheckedChangeListener {

  final AccidentRegiest1 register;

  CheckedVisibilityListener(AccidentRegiest1 register) {
    this.register = register;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      register.referralLayout.setVisibility(View.VISIBLE);
    } else {
      // Uses GONE rather than INVISIBLE, so the hidden layout also gives up its space in the
      // parent.
      register.referralLayout.setVisibility(View.GONE);
    }
  }
}
