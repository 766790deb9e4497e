/*
 * Drives the resend-code countdown on AccidentGetPwd1. Each handled message counts one tick in the
 * shared pageState and relabels the button with the seconds left. On the last tick it stops the
 * task and re-enables the button.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.os.Message;

class AccidentPwdCountdownHandler extends Handler {

    final AccidentGetPwd1 pwdActivity;

    AccidentPwdCountdownHandler(AccidentGetPwd1 pwdActivity) {
        this.pwdActivity = pwdActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        pwdActivity.pageState++;
        // waitSeconds is parsed on every tick, so it must hold a decimal integer. With "60", tick
        // 1 shows 59秒后获取 and tick 60 shows 重新获取.
        if (Integer.parseInt(pwdActivity.waitSeconds) - pwdActivity.pageState == 0) {
            pwdActivity.getCodeButton.setText("重新获取");
        } else {
            pwdActivity.getCodeButton.setText((Integer.parseInt(pwdActivity.waitSeconds) - pwdActivity.pageState) + "秒后获取");
        }
        if (pwdActivity.timer != null && pwdActivity.countdownTask != null && pwdActivity.pageState == Integer
                .parseInt(pwdActivity.waitSeconds)) {
            pwdActivity.countdownTask.cancel();
            pwdActivity.getCodeButton.setClickable(true);
            // Resetting to zero lets the next countdown start from the full wait.
            pwdActivity.pageState = 0;
            pwdActivity.getCodeButton.setBackgroundResource(R.drawable.btn_green_selector);
        }
    }
}
