/*
 * Handles the reply to the account-and-points query that IntegralAccountFragment posts. When the
 * flag is "Y", it stores the raw data JSON on the fragment, fills the balance and expiring-balance
 * texts, and fills the list for the selected tab. The success path and the failure path both end
 * by passing the balance text's current content to the fragment's listener, so the host activity
 * receives a text even when nothing new was loaded.
 */
package com.sylarix.mobile.detail;

import android.content.Context;
import android.text.Html;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AccountQueryCallback extends BaseHttpCallback {
    final IntegralAccountFragment owner;

    AccountQueryCallback(IntegralAccountFragment fragment, Context context, boolean showProgress) {
        super(context, showProgress);
        owner = fragment;
    }

    @Override
    public void onFailure(Object tag, String message) {
        super.onFailure(tag, message);
        // On failure the text passed on is whatever the view last held, such as the previous
        // balance or the layout's initial text.
        owner.listener.onTextReady(owner.integralText.getText().toString());
    }

    @Override
    public void onSuccess(Object tag, ApiResult result) {
        super.onSuccess(tag, result);
        if ("Y".equals(result.getFlag())) {
            // Kept on the fragment so TabCheckListener can rebuild either list later without
            // sending a new request.
            owner.jsonData = result.getDataObject().toString();
            try {
                JSONObject jsonObject = new JSONObject(owner.jsonData);
                JSONObject accountData = jsonObject.getJSONObject("accountData");
                jsonObject = accountData.getJSONObject("Account");
                String integral = jsonObject.optString("Integral");
                // The balance is shown in red, followed by the unit suffix, for example "120"
                // becomes a red 120 and then the suffix.
                owner.integralText.setText(Html.fromHtml("<font color=\"#ff0000\">" + integral + "</font>" + "个"));
                owner.overdueText.setText(jsonObject.optString("BeOverdueIntegral") + "个");
                // tabIndex is 0 for the reward tab and 1 for the consumption tab, as set by
                // TabCheckListener.
                if (owner.tabIndex == 0) {
                    owner.showRewardList(owner.jsonData);
                } else {
                    owner.showConsumeList(owner.jsonData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        owner.listener.onTextReady(owner.integralText.getText().toString());
    }
}
