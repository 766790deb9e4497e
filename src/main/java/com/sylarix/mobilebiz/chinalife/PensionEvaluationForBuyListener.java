/*
 * Opens the risk evaluation in "buy" mode and passes on the product item and detail, so the
 * purchase can carry on afterwards.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

/**
 * 购买触发风险评估
 * */
class PensionEvaluationForBuyListener implements View.OnClickListener {

	final PensionAddBankCard owner;
	
	PensionEvaluationForBuyListener(PensionAddBankCard activity){
		owner = activity;
	}
	
	@Override
	public void onClick(View view) {
		// The add-card screen stays open underneath the evaluation.
		Intent intent = new Intent(owner, PensionEvaluationActivity.class);
		intent.putExtra("TAG", "buy");
		/* 传递产品详情 */
		intent.putExtra("productItem", owner.productItem);
		intent.putExtra("Productdetail", owner.productInfo);
		owner.startActivity(intent);
	}
}
