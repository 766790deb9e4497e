/*
 * Finishes PensionEvaluationActivity when its close button is clicked, returning to the screen
 * that started it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

/**
 * 关闭按钮
 */
class EvaluationCloseListener implements android.view.View.OnClickListener {
    final PensionEvaluationActivity activity;

    EvaluationCloseListener(PensionEvaluationActivity evaluationActivity) {
        activity = evaluationActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
