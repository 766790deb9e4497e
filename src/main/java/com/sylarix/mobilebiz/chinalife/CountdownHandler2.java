/*
 * Handler that advances the mobile-bind countdown one step per message. It shows the seconds left
 * on getCodeButton and restores the button when the count reaches the total carried in msg.obj.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.os.Message;

class CountdownHandler2 extends Handler {

  final AccidentMobileBind mobileBind;
  
  CountdownHandler2(AccidentMobileBind bind) {
    this.mobileBind = bind;
  }

  @Override
  public void handleMessage(Message msg) {
    // msg.obj must be a numeric string. With "60", the first message shows 59秒后获取 and the sixtieth
    // shows 重新获取.
    String text = (String) msg.obj;
    mobileBind.countdownSeconds++;
    if (Integer.parseInt(text) - mobileBind.countdownSeconds == 0) {
      mobileBind.getCodeButton.setText("重新获取");
      mobileBind.getCodeButton.setBackgroundResource(R.drawable.input_mid_nor_green);
    } else {
      mobileBind.getCodeButton.setText(Integer.parseInt(text) - mobileBind.countdownSeconds
          + "秒后获取");
    }
    // The reset needs both countdownTimer and countdownTask to be set. It cancels the task,
    // re-enables the button and zeroes the counter for the next run.
    if (mobileBind.countdownTimer != null && mobileBind.countdownTask != null && mobileBind.countdownSeconds == Integer.parseInt(text)) {
      mobileBind.countdownTask.cancel();
      mobileBind.getCodeButton.setClickable(true);
      mobileBind.codeSent = false;
      mobileBind.countdownSeconds = 0;
    }
  }
}
