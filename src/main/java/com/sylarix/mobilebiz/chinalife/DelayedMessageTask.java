/*
 * When the timer fires, posts a message with what = 1 to the PersonalOtherInfoChange handler, so
 * the handling runs on the handler's thread rather than on the timer thread.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Message;

import java.util.TimerTask;

class DelayedMessageTask extends TimerTask{

	final PersonalOtherInfoChange change;

	DelayedMessageTask(PersonalOtherInfoChange change1){
		change = change1;
	}

	public void run()
    {
        Message message = change.handler.obtainMessage();
        message.what = 1;
        change.handler.sendMessage(message);
    }
	
}
