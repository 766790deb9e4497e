/*
 * Advances the verification-code countdown once per timer tick, on the handler's thread. Each
 * message carries the total seconds as text, and elapsedSeconds counts ticks. When the remainder
 * reaches zero it cancels the task, re-enables the button and resets codeSent and the counter.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.os.Message;

class CountdownHandler3 extends Handler{

	final InsuranceApplyPopup popup;

	CountdownHandler3(InsuranceApplyPopup insuranceApplyPopup)
    {
        popup = insuranceApplyPopup;
    }

    public void handleMessage(Message msg)
    {
        // Worked: with total "120", the 119th tick shows 1 remaining and the 120th hits zero,
        // showing the other label and ending the countdown.
        String seconds = (String)msg.obj;
        popup.elapsedSeconds++;
        if(Integer.parseInt(seconds) - popup.elapsedSeconds == 0)
            popup.sendCodeButton.setText("\u91CD\u65B0\u83B7\u53D6");
        else
            popup.sendCodeButton.setText((new StringBuilder(String.valueOf(Integer.parseInt(seconds) - popup.elapsedSeconds))).append("\u79D2\u540E\u83B7\u53D6").toString());
        if(popup.timer != null)
            if(popup.countdownTask != null)
                if(popup.elapsedSeconds == Integer.parseInt(seconds))
                {
                    popup.countdownTask.cancel();
                    popup.sendCodeButton.setClickable(true);
                    popup.codeSent = false;
                    popup.elapsedSeconds = 0;
                }
    }
}
