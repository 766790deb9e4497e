/*
 * Handler that advances a code-request countdown on PersonalOtherInfoChange by one step per
 * message. Each step shows the remaining count, and when the count runs out it restores the
 * get-code button.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CountdownHandler6 extends Handler {
    CountdownHandler6(PersonalOtherInfoChange screen) {
        this.otherInfoScreen = screen;
    }

    public void handleMessage(Message message) {
        this.otherInfoScreen.count++;
        this.otherInfoScreen.countdownView.setText(
                new StringBuilder(String.valueOf(Integer.parseInt(this.otherInfoScreen.countdownSeconds) - this.otherInfoScreen.count)).append("秒后获取").toString());
        // countdownSeconds is parsed again on every message. With "60", the 60th message gives 0,
        // resets count, hides the countdown and cancels delayedTask; only an exact 0 ends it.
        if (Integer.parseInt(this.otherInfoScreen.countdownSeconds) - this.otherInfoScreen.count == 0) {
            this.otherInfoScreen.count = 0;
            this.otherInfoScreen.getCodeButton.setVisibility(View.VISIBLE);
            this.otherInfoScreen.countdownView.setVisibility(View.GONE);
            this.otherInfoScreen.delayedTask.cancel();
        }

    }

    final PersonalOtherInfoChange otherInfoScreen;
}
