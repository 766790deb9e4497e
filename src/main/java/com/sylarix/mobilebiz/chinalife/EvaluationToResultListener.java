/*
 * After an evaluation response, moves from PensionEvaluationActivity to PensionEvaluationResult,
 * handing over the tag, the product extras and the response data as JSON text.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobile.net.ApiResult;

/**
 * 查看评估结果
 */
class EvaluationToResultListener implements android.view.View.OnClickListener {
    final PensionEvaluationActivity activity;
    private final ApiResult apiResult;

    EvaluationToResultListener(PensionEvaluationActivity evaluationActivity, ApiResult apiResult) {
        activity = evaluationActivity;
        this.apiResult = apiResult;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, PensionEvaluationResult.class);
        intent.putExtra("TAG", activity.tag);
        intent.putExtra("productItem", activity.productItem);
        intent.putExtra("Productdetail", activity.productInfo);
        // getDataObject must be non-null here or toString throws; the screen finishes after
        // starting the result, so back skips the evaluation screen.
        intent.putExtra("json", apiResult.getDataObject().toString());
        activity.startActivity(intent);
        activity.finish();
    }
}
