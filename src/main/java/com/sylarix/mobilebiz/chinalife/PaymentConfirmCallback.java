/*
 * Turns a successful payment-confirmation response into a result dialog on the PhoneGap activity.
 * The dialog's only button finishes that activity through ReturnToProductClick.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobile.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentConfirmCallback extends BaseHttpCallback{

	final PaymentConfirmTask task;

	PaymentConfirmCallback(PaymentConfirmTask paymentConfirmTask, Context context, boolean flag){
		super(context, flag);
		task = paymentConfirmTask;
	}

	public void onSuccess(Object obj, ApiResult apiResult)
    {
        // The base onSuccess runs first; the dialog is built afterwards from the response's data
        // object.
        super.onSuccess(obj, apiResult);
        JSONObject data = apiResult.getDataObject();
        try
        {
            Object message;
            // optString yields "" both when AwardsResultDesc is missing and when it is empty, so
            // either case takes the shorter message without the award text.
            if("".equals(data.optString("AwardsResultDesc")))
                message = (new StringBuilder("\u652F\u4ED8\u6210\u529F\n\u4FDD\u5355\u53F7:")).append(data.getString("PolicyNo")).append("\n\u5B9E\u6536\u91D1\u989D:").append(data.getString("Totalpremium")).append("\u5143\n\u4EA4\u6613\u7ED3\u679C:\u4EA4\u6613\u6210\u529F").toString();
            else
            {
                System.out.println((new StringBuilder("AwardsResultDesc")).append(data.getString("AwardsResultDesc")).toString());
                // The longer message is the same text with a line break and the AwardsResultDesc
                // value appended at the end.
                message = (new StringBuilder("\u652F\u4ED8\u6210\u529F\n\u4FDD\u5355\u53F7:")).append(data.getString("PolicyNo")).append("\n\u5B9E\u6536\u91D1\u989D:").append(data.getString("Totalpremium")).append("\u5143\n\u4EA4\u6613\u7ED3\u679C:\u4EA4\u6613\u6210\u529F\n").append(data.getString("AwardsResultDesc")).toString();
            }
            DialogUtils.showButtonDialog(task.bridge.gap, (new StringBuilder(String.valueOf(message))).append("\n\u8BF7\u767B\u5F55\u4E2A\u4EBA\u4E2D\u5FC3\u67E5\u8BE2\u76F8\u5173\u4FDD\u5355\u4FE1\u606F.\u975E\u5E38\u611F\u8C22\u60A8\u6295\u4FDD\u4E2D\u56FD\u4EBA\u5BFF\uFF01").toString(), "\u8FD4\u56DE\u4EA7\u54C1\u9875\u9762", new ReturnToProductClick(this));
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }
}
