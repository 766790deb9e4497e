/*
 * Drives the resend countdown on AccidentActivation's send-code view: each message advances state
 * by one second and rewrites the label.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final AccidentActivation activity;

    CountdownHandler(AccidentActivation accidentActivation) {
        this.activity = accidentActivation;
    }

    @Override
    public final void handleMessage(Message message) {
        this.activity.state++;
        // With waitSeconds "60", the first message sets state to 1 and shows 59 seconds. The
        // sixtieth message reaches 0 and shows "重新获取".
        if (Integer.parseInt(this.activity.waitSeconds) - this.activity.state == 0) {
            this.activity.sendCodeView.setText("重新获取");
        } else {
            this.activity.sendCodeView.setText((Integer.parseInt(this.activity.waitSeconds) - this.activity.state) + "秒后获取");
        }
        // The reset runs only when timer and countdownTask are both set. It cancels the task,
        // makes the view clickable again, clears codeSent and sets state back to 0 for the next
        // run.
        if (this.activity.timer != null && this.activity.countdownTask != null && this.activity.state == Integer.parseInt(this.activity.waitSeconds)) {
            this.activity.countdownTask.cancel();
            this.activity.sendCodeView.setClickable(true);
            this.activity.codeSent = false;
            this.activity.state = 0;
        }
    }
}
