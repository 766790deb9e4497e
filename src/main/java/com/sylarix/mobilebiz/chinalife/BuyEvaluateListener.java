/*
 * Handles the confirm button of the "YD" dialog from FinanceBuyResponseHandler, opening
 * PensionEvaluationActivity with the product type and detail of the finance screen.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

/**
 * 风险测评点击事件
 */
class BuyEvaluateListener implements android.view.View.OnClickListener {
    final FinanceBuyResponseHandler parent;

    BuyEvaluateListener(FinanceBuyResponseHandler financeBuyResponseHandler) {
        parent = financeBuyResponseHandler;
    }

    public void onClick(View view) {
        Intent intent = new Intent(parent.activity, PensionEvaluationActivity.class);
        // The same TAG and product extras later reach PensionEvaluationResult, since
        // EvaluationToResultListener passes them on.
        intent.putExtra("TAG", "buy");
        intent.putExtra("productItem", parent.activity.productItemType);
        intent.putExtra("Productdetail", parent.activity.productInfo);
        parent.activity.startActivity(intent);
    }
}
