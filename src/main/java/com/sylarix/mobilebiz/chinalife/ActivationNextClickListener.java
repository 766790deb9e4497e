/*
 * Click handler that forwards every click, whatever view it came from, to the activation screen's
 * nextStep.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class ActivationNextClickListener implements View.OnClickListener {

  final AccidentActivation activation;

  ActivationNextClickListener(AccidentActivation activation) {
    this.activation = activation;
  }

  @Override
  public void onClick(View v) {
    activation.nextStep();
  }
}
