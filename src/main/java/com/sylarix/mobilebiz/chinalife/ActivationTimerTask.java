/*
 * Forwards each timer tick from the Timer's background thread to AccidentActivation's handler as a
 * message with what set to 1, so the work is done on the handler's thread.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Message;

import java.util.TimerTask;

class ActivationTimerTask extends TimerTask
{
    final AccidentActivation activity;

    ActivationTimerTask(AccidentActivation activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Message message = activity.handler.obtainMessage();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
