/*
 * Consumes clicks on a view of PensionEvaluationResult with no action; the held screen reference
 * is not read.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class EvaluationResultNoopListener implements android.view.View.OnClickListener {
    final PensionEvaluationResult result;

    EvaluationResultNoopListener(PensionEvaluationResult evaluationResult) {
        result = evaluationResult;
    }

    public void onClick(View view) {
    }
}
