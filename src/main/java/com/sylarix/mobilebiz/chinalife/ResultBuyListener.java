/*
 * Opens the purchase screen PensionFinaceBuy from the evaluation result, carrying the product
 * extras and the response data as JSON text, the same extras FinanceBuyResponseHandler sends for
 * flag "Y".
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobile.net.ApiResult;

/**
 * 购买
 */
class ResultBuyListener implements android.view.View.OnClickListener {
    final PensionEvaluationResult result;
    private final ApiResult apiResult;

    ResultBuyListener(PensionEvaluationResult evaluationResult, ApiResult apiResult) {
        result = evaluationResult;
        this.apiResult = apiResult;
    }

    public void onClick(View view) {
        Intent intent = new Intent(result, com.sylarix.mobilebiz.chinalife.PensionFinaceBuy.class);
        intent.putExtra("productItem", result.productItem);
        intent.putExtra("Productdetail", result.productInfo);
        // getDataObject must be non-null here or toString throws.
        intent.putExtra("JSON", apiResult.getDataObject().toString());
        result.startActivity(intent);
    }
}
