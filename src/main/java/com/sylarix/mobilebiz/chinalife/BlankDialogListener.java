/*
 * Dialog button listener whose onClick is empty, so pressing the button adds no action of its own.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;

class BlankDialogListener implements DialogInterface.OnClickListener {

  final AccidentRegiest1 register;

  BlankDialogListener(AccidentRegiest1 register) {
    this.register = register;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {}
}
