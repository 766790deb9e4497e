/*
 * Sends a relationVerification request (id 0) that pairs the typed mobile number with
 * mobileBind.customerId. No input check runs before sending.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class VerifyRelationClickListener implements View.OnClickListener {

  final AccidentMobileBind mobileBind;

  VerifyRelationClickListener(AccidentMobileBind bind) {
    this.mobileBind = bind;
  }

  @Override
  public void onClick(View v) {
    mobileBind.runTableRequest(0, "accident", "relationVerification", new String[][] {
        {"MobilePhone", mobileBind.mobileInput.getText()}, {"CustomerId", mobileBind.customerId}
    });
  }
}
