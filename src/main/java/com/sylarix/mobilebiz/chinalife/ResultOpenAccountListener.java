/*
 * Opens PensionOpenAccountStep2 from the evaluation result screen with no extras, as
 * BuyOpenAccountListener does from the finance screen; the result screen stays open.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

/**
 * 开户
 */
class ResultOpenAccountListener implements android.view.View.OnClickListener {
    final PensionEvaluationResult result;

    ResultOpenAccountListener(PensionEvaluationResult evaluationResult) {
        result = evaluationResult;
    }

    public void onClick(View view) {
        Intent intent = new Intent(result, PensionOpenAccountStep2.class);
        result.startActivity(intent);
    }
}
