/*
 * Sets register.salesManType to "03" and clears the referral input, so text from an earlier choice
 * does not remain.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class SelectIdType03Listener implements View.OnClickListener {

  final AccidentRegiest1 register;

  SelectIdType03Listener(AccidentRegiest1 register) {
    this.register = register;
  }

  @Override
  public void onClick(View v) {
    register.referralInput.setText("");
    register.salesManType = "03";
  }
}
