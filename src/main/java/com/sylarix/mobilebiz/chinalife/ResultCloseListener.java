/*
 * Finishes the PensionEvaluationResult screen when its close button is clicked, without setting a
 * result.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

/**
 * 关闭
 */
class ResultCloseListener implements android.view.View.OnClickListener {
    final PensionEvaluationResult result;

    ResultCloseListener(PensionEvaluationResult evaluationResult) {
        result = evaluationResult;
    }

    public void onClick(View view) {
        result.finish();
    }
}
