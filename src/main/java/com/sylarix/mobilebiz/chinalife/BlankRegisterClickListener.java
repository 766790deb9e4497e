/*
 * Click listener for the register screen whose onClick takes no action, so clicks on its view have
 * no effect.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class BlankRegisterClickListener implements View.OnClickListener {

  final AccidentRegiest1 register;
  
  BlankRegisterClickListener(AccidentRegiest1 register) {
    this.register = register;
  }
  
  @Override
  public void onClick(View v) {
  }

}
