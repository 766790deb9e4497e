/*
 * Handles a successful send response after the BaseHttpCallback handling has run. When the
 * response data's ExistCode is Y, a two-button dialog offers MobileInputClickListener and
 * LoginClickListener. Otherwise the mobile text, the returned Sid and a verified flag are written
 * onto listener.accidentCustom, a message appears, a countdown task starts and the send-code
 * button stops taking clicks.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.CustomApplication;
import com.sylarix.mobilebiz.chinalife.R;

import java.util.HashMap;

import org.json.JSONObject;

// 短信发送回调
class SmsSendCallback extends BaseHttpCallback {

    final VerifyCodeClickListener listener;

    private final Context context;

    /**
     * ctx goes to the base callback, while context is used for dialogs and the application object.
     */
    SmsSendCallback(VerifyCodeClickListener listener, Context ctx, Context context) {
        super(ctx);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onSuccess(Object result, ApiResult apiResult) {
        super.onSuccess(result, apiResult);
        JSONObject obj = apiResult.getDataObject();
        if ("Y".equals(obj.optString("ExistCode"))) {
            DialogUtils.showTwoButtonDialog(context, "您好，此手机号码已注册！",
                    "修改手机号码", "去登录", new MobileInputClickListener(this, context), new LoginClickListener(this, context));
        } else {
            // A new map replaces formValues on each success, dropping any earlier entries.
            listener.accidentCustom.formValues = new HashMap<>();
            listener.accidentCustom.formValues.put("mobile", listener.accidentCustom.mobileView.getText());
            CustomApplication app = (CustomApplication) context.getApplicationContext();
            // The message shown depends on the static useTestServer flag.
            if (!CustomApplication.useTestServer) {
                DialogUtils.showError(context, "短信发送成功，请注意查收");
            } else {
                DialogUtils.showError(context, "短信发送成功111111");
            }
            listener.accidentCustom.appntCode = obj.optString("Sid");

            listener.accidentCustom.verified = true;
            // The task, built with 120 and kept in selectListener, runs after 1000 ms and then
            // every 1000 ms on countdownTimer.
            listener.accidentCustom.selectListener = new AccidentCountdownTask(listener.accidentCustom, "120");
            listener.accidentCustom.countdownTimer.schedule(listener.accidentCustom.selectListener, 1000L, 1000L);
            listener.accidentCustom.sendCodeButton.setClickable(false);
            listener.accidentCustom.sendCodeButton.setBackgroundResource(R.drawable.form_button_shape4);
        }
    }
}
