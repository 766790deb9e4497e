/*
 * TimerTask that, on each run, posts the same unchanged payload string to login.handler. This
 * moves each tick from the Timer's background thread onto the handler's thread, where views can be
 * touched.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

  private String payload;
  final AccidentLogin login;

  public CountdownTask(AccidentLogin login, String payload) {
    super();
    this.login = login;
    this.payload = payload;
  }

  @Override
  public void run() {
    Message message = login.handler.obtainMessage();
    message.obj = payload;
    login.handler.sendMessage(message);
  }
}
