/*
 * Sends the user from the evaluation result screen to PensionAddBankCard with TAG "buy" and the
 * product extras, the same extras the finance screen sends for the "YC" flag.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

/**
 * 绑定银行卡
 */
class ResultAddBankCardListener implements android.view.View.OnClickListener {
    final PensionEvaluationResult result;

    ResultAddBankCardListener(PensionEvaluationResult evaluationResult) {
        result = evaluationResult;
    }

    public void onClick(View view) {
        Intent intent = new Intent(result, PensionAddBankCard.class);
        intent.putExtra("TAG", "buy");
        intent.putExtra("productItem", result.productItem);
        intent.putExtra("Productdetail", result.productInfo);
        result.startActivity(intent);
    }
}
