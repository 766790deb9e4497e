/*
 * Handles the finance screen's buttons for back, purchase and the transaction detail list.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class FinanceClickListener implements View.OnClickListener {
    final PensionFinanceActivity activity;

    FinanceClickListener(PensionFinanceActivity pensionFinanceActivity) {
        activity = pensionFinanceActivity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // A back-style action. It reports RESULT_OK only when the application already
            // holds policy info.
            case R.id.finance_click_listener:
                CustomApplication customApplication = (CustomApplication) activity.getApplication();
                if (customApplication.getPolicyInfo() != null) {
                    activity.setResult(Activity.RESULT_OK);
                }
                activity.finish();
                break;
            case R.id.btnPurchase:
                // productField22 picks the purchase path: "Y" closes the screen with result code
                // 1000 for its caller to handle, "N" starts the buy-now request in place, and any
                // other value, null included, does nothing.
                if ("Y".equals(activity.productInfo.getProductField22())) {
                    activity.setResult(1000);
                    activity.finish();
                    return;
                }
                if ("N".equals(activity.productInfo.getProductField22())) {
                    activity.purchaseImmediately();
                    return;
                }
                break;
            case R.id.btnDetailList:
                // Opens PensionTranQuery with no extras and keeps the finance screen open.
                Intent intent = new Intent(activity, PensionTranQuery.class);
                activity.startActivity(intent);
                break;
        }
    }
}
