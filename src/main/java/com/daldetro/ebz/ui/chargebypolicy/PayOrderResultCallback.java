/*
 * Handles the server's reply to the charge-order request made by submitPayOrder in
 * PolicyChargeStepOneActivity. On success it stores the trade number on that activity and checks
 * that the server's amount matches the premium the activity loaded. It then either opens
 * PolicyChargFail or forwards every order field to loadYizhangTongXuqiActivity under request code
 * 7, whose result returns to the activity's onActivityResult. A null result means a network
 * failure; any other failure shows the server's message.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.PurseChargeInfoCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.yizhangtong.loadYizhangTongXuqiActivity;

import java.math.BigDecimal;
import java.util.Map;

class PayOrderResultCallback implements PurseChargeInfoCallback {

    final PolicyChargeStepOneActivity stepOneActivity;

    PayOrderResultCallback(PolicyChargeStepOneActivity activity) {
        this.stepOneActivity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result == null) {
            ToastUtils.show(stepOneActivity, R.string.network_exception, ResultType.WRONG);
        } else if (result.isSuccess()) {

            Map<String, Object> map = result.getData();
            String body = (String) map.get("body");
            String subject = (String) map.get("subject");
            String signType = (String) map.get("signType");
            String sellerAccoutNo = (String) map.get("sellerAccoutNo");
            String partnerId = (String) map.get("partnerId");
            String businessType = (String) map.get("businessType");
            // Stored on the activity because loadPolicyStatus later sends this trade number to
            // ChargeResultTask.
            this.stepOneActivity.outTradeNo = (String) map.get("outTradeNo");
            String type = (String) map.get("type");
            String productId = (String) map.get("productId");
            String sign = (String) map.get("sign");
            String buyerAccountNo = (String) map.get("buyerAccountNo");
            String amount = (String) map.get("amount");
            String inputCharset = (String) map.get("inputCharset");
            String outTradeDate = (String) map.get("outTradeDate");
            String service = (String) map.get("service");
            String URL = (String) map.get("URL");
            String notifyUrl = (String) map.get("notifyUrl");
            String pageReturnUrl = (String) map.get("pageReturnUrl");
            String productName = (String) map.get("productName");

            // Compares in cents: the loaded premium is shifted two decimal places right and
            // matched against the server amount. For example, premium "12.34" becomes 1234, which
            // equals a server amount of "1234"; compareTo ignores scale, so 1234 and 1234.0 count
            // as equal. Both strings must be present and numeric, since parseDouble throws
            // otherwise.
            if (BigDecimal.valueOf(Double.parseDouble(this.stepOneActivity.accountInfo.getAmount()))
                    .movePointRight(2).compareTo(BigDecimal.valueOf(Double.parseDouble(amount))) != 0) {
                // Any mismatch stops the payment and shows the failure screen instead.
                Intent intent = new Intent(this.stepOneActivity, PolicyChargFail.class);
                this.stepOneActivity.startActivity(intent);
            } else {
                // Every field is passed on under its server key as the extra name.
                Intent intent = new Intent(this.stepOneActivity, loadYizhangTongXuqiActivity.class);
                intent.putExtra("body", body);
                intent.putExtra("subject", subject);
                intent.putExtra("signType", signType);
                intent.putExtra("sellerAccoutNo", sellerAccoutNo);
                intent.putExtra("partnerId", partnerId);
                intent.putExtra("businessType", businessType);
                intent.putExtra("outTradeNo", this.stepOneActivity.outTradeNo);
                intent.putExtra("type", type);
                intent.putExtra("productId", productId);
                intent.putExtra("sign", sign);
                intent.putExtra("buyerAccountNo", buyerAccountNo);
                intent.putExtra("amount", amount);
                intent.putExtra("inputCharset", inputCharset);
                intent.putExtra("outTradeDate", outTradeDate);
                intent.putExtra("service", service);
                intent.putExtra("URL", URL);
                intent.putExtra("notifyUrl", notifyUrl);
                intent.putExtra("pageReturnUrl", pageReturnUrl);
                intent.putExtra("productName", productName);

                // Request code 7; onActivityResult in the step-one activity reacts to result codes
                // 7, 8 and 9 coming back from this screen.
                this.stepOneActivity.startActivityForResult(intent, 7);

            }
        } else {

            ToastUtils
                    .show(stepOneActivity, result.getErrorMessage(), ResultType.WRONG);
        }

    }

}
