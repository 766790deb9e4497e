/*
 * Starts a new risk evaluation from the result screen, opening PensionEvaluationActivity with TAG
 * "buy" and the product extras so the next result screen gets them back.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

/**
 * 重新评估
 */
class ResultReevaluateListener implements android.view.View.OnClickListener {
    final PensionEvaluationResult result;

    ResultReevaluateListener(PensionEvaluationResult evaluationResult) {
        result = evaluationResult;
    }

    public void onClick(View view) {
        Intent intent = new Intent(result, PensionEvaluationActivity.class);
        intent.putExtra("TAG", "buy");
        intent.putExtra("productItem", result.productItem);
        intent.putExtra("Productdetail", result.productInfo);
        result.startActivity(intent);
    }
}
