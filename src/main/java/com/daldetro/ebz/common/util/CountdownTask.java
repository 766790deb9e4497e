/*
 * Timer task that sends the current secondsLeft to the button's handler on each tick and then
 * decrements it, so the values 60 down to 0 arrive one per second.
 */
package com.daldetro.ebz.common.util;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    private final CountdownButton outerCls;
    CountdownTask(CountdownButton cls){
        outerCls=cls;
    }

    @Override
    public void run() {
        Message m = new Message();
        m.arg1 = outerCls.secondsLeft;
        outerCls.handler.sendMessage(m);
        outerCls.secondsLeft--;
    }
}
