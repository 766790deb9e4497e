/*
 * On a successful apply request, after the base handling, shows the Message from the response's
 * data object in a confirm dialog whose button closes the popup and returns to the product list.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.Activity;
import android.content.Context;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobile.util.DialogUtils;

import org.json.JSONObject;

class SubmitCallback extends BaseHttpCallback
{

    final SubmitClickListener submitClick;
    private final Activity activity;

    SubmitCallback(SubmitClickListener submitClickListener, Context context, Activity ac)
    {
        super(context);
        submitClick = submitClickListener;
        this.activity = ac;
    }

    public void onSuccess(Object context, ApiResult result)
    {
        super.onSuccess(context, result);
        JSONObject json = result.getDataObject();
        DialogUtils.showConfirm(activity, json.optString("Message"), new SubmitDoneClickListener(this, activity));
    }
}
