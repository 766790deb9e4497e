/*
 * Turns the payment-password check reply into navigation. RedirectPage "0" opens a two-button
 * dialog asking the user to add a mobile number, and its second button opens the phone-change
 * screen. "1" and "2" open IntegralPaymentPassword with that value as paypwdFlag.
 */
package com.sylarix.mobile.detail;

import android.content.Context;
import android.content.Intent;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.IntegralPaymentPassword;

class PasswordCheckCallback extends BaseHttpCallback {
    final IntegralAccountFragment owner;

    PasswordCheckCallback(IntegralAccountFragment fragment, Context context, boolean showProgress) {
        super(context, showProgress);
        owner = fragment;
    }

    @Override
    public void onSuccess(Object tag, ApiResult result) {
        super.onSuccess(tag, result);
        // optString gives an empty string when the key is absent, which matches no branch, so only
        // the base handling runs.
        String redirectPage = result.getDataObject().optString("RedirectPage");
        if ("0".equals(redirectPage)) {
            // The first button's listener does nothing; the second, BindPhoneClickListener, opens
            // the screen for adding a phone number.
            DialogUtils.showTwoButtonDialog(owner.getActivity(), "手机号是e分宝支付密码找回的重要信息，\n快去补充手机号码吧！", "留在此页面", "去补充", new EmptyClickListener(this), new BindPhoneClickListener(this));
        } else {
            Intent intent = null;
            if ("1".equals(redirectPage)) {
                intent = new Intent(owner.getActivity(), IntegralPaymentPassword.class);
                // The redirect value is passed on unchanged, so "1" opens the screen with flag "1"
                // and "2" with flag "2".
                intent.putExtra("paypwdFlag", "1");
                owner.startActivity(intent);
            } else if ("2".equals(redirectPage)) {
                intent = new Intent(owner.getActivity(), IntegralPaymentPassword.class);
                intent.putExtra("paypwdFlag", "2");
                owner.startActivity(intent);
            }
        }
    }
}
