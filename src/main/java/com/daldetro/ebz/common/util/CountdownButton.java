/*
 * Turns a button into a 60-second countdown. startCountdown disables and greys the button, then a
 * daemon Timer runs a CountdownTask every second. That task posts the remaining seconds to a
 * CountdownHandler, which writes them on the button and restores it at zero. The task, the handler
 * and secondsLeft are package-visible fields shared with those two classes, and stopCountdown ends
 * a running countdown early.
 */
package com.daldetro.ebz.common.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownButton {
    TimerTask timerTask;
    Handler handler;
    /**
     * Decremented by CountdownTask on the timer thread after each message it sends.
     */
    int secondsLeft;
    Button button;

    public CountdownButton(Button button) {
        this.button = button;
    }

    public void startCountdown() {
        if (button != null) {
            // Cancelling the old task and clearing the old handler's queue first keeps a repeated
            // start from running two countdowns that both update the button.
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            button.setClickable(false);
            button.setBackgroundResource(R.drawable.yt_button_default_grey);
            secondsLeft = 60;
            button.setTextColor(AppContext.getInstance().getResources().getColor(R.color.grey_main));
            timerTask = new CountdownTask(this);
            handler = new CountdownHandler(this);
            // Timer(true) uses a daemon thread. With a delay of 0, the value 60 is sent at once,
            // then 59, 58 and so on, one per second.
            Timer t = new Timer(true);
            t.schedule(timerTask, 0, 1000);
        }
    }

    public void stopCountdown() {
        if (button != null) {
            if (timerTask != null) {
                // The -1 message goes through the handler's reset branch; the lines below then set
                // the same enabled state directly.
                secondsLeft = -1;
                timerTask.cancel();
                timerTask = null;
                Message m = new Message();
                m.arg1 = secondsLeft;
                handler.sendMessage(m);
            }
            button.setText("获取验证码");
            button.setBackgroundResource(R.drawable.yt_button_default);
            button.setClickable(true);
            button.setTextColor(AppContext.getInstance().getResources().getColor(R.color.green_main));
        }
    }


    /** 调用处所用的别名 */
    public void start() { startCountdown(); }
    /**
     * Each alias forwards to startCountdown or stopCountdown; reset, resetCountDown and cancel all
     * stop the countdown rather than restart it.
     */
    public void startCountDown() { startCountdown(); }
    public void stop() { stopCountdown(); }
    public void reset() { stopCountdown(); }
    public void resetCountDown() { stopCountdown(); }
    public void cancel() { stopCountdown(); }
    /** 请求结束：按钮没有单独的加载状态，倒计时由 start/reset 控制 */
    public void stopLoading() { }
}
