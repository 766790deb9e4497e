/*
 * Handles messages on the Looper of the thread that created it and applies each countdown tick to
 * the CountdownButton. A positive arg1 becomes the seconds label; zero or less restores the
 * clickable green button and cancels the timer task.
 */
package com.daldetro.ebz.common.util;

import android.os.Handler;
import android.os.Message;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;

class CountdownHandler extends Handler {
    private final CountdownButton outerCls;

    CountdownHandler(CountdownButton cls) {
        outerCls = cls;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Default handling runs first, then the button update runs for every message.
        super.dispatchMessage(msg);
        if (msg.arg1 <= 0) {
            outerCls.button.setBackgroundResource(R.drawable.yt_button_default);
            outerCls.button.setClickable(true);
            outerCls.button.setTextColor(AppContext.getInstance().getResources()
                    .getColor(R.color.green_main));
            outerCls.button.setText("获取验证码");
            if (outerCls.timerTask != null) {
                outerCls.timerTask.cancel();
                outerCls.timerTask = null;
            }
        } else {
            outerCls.button.setText(msg.arg1 + "秒");
        }
    }
}
