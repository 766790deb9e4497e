/*
 * TimerTask for the mobile-bind screen that posts the same payload string to mobileBind.handler on
 * each run, so each tick is handled on the handler's thread. Progress has to be counted by the
 * receiver.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Message;

import java.util.TimerTask;

class MobileBindCountdownTask extends TimerTask {

  private String payload;
  final AccidentMobileBind mobileBind;

  public MobileBindCountdownTask(AccidentMobileBind bind, String payload) {
    super();
    this.mobileBind = bind;
    this.payload = payload;
  }

  @Override
  public void run() {
    Message message = mobileBind.handler.obtainMessage();
    message.obj = payload;
    mobileBind.handler.sendMessage(message);
  }
}
