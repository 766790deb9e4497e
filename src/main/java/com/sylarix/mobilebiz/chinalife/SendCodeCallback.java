/*
 * Handles a successful verification-code request. After the base handling it tells the user the
 * message was sent and starts a 120-second countdown. It also makes the send button unclickable
 * and sets codeSent, which lets submit go ahead.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.Activity;
import android.content.Context;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobile.util.DialogUtils;

class SendCodeCallback extends BaseHttpCallback
{

    final SendCodeClickListener3 sendCodeClick;
    private final Activity activity;

    SendCodeCallback(SendCodeClickListener3 sendCodeClickListener3, Context context, Activity ac)
    {
        super(context);
        sendCodeClick = sendCodeClickListener3;
        this.activity = ac;
    }

    public void onSuccess(Object context, ApiResult result)
    {
        super.onSuccess(context, result);
        DialogUtils.showError(activity, "短信发送成功，请注意查收");
        // The seconds travel as text and are parsed again on every tick by CountdownHandler3.
        sendCodeClick.popup.startCountdown("120");
        sendCodeClick.popup.sendCodeButton.setClickable(false);
        sendCodeClick.popup.codeSent = true;
    }
}
