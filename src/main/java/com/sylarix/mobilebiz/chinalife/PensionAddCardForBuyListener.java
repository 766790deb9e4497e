/*
 * Reopens PensionAddBankCard in "buy" mode and carries the current product item and detail across.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

/**
 * 购买触发添加银行卡
 * */
class PensionAddCardForBuyListener implements View.OnClickListener {

	final PensionAddBankCard owner;
	
	PensionAddCardForBuyListener(PensionAddBankCard activity){
		owner = activity;
	}
	
	@Override
	public void onClick(View view) {
		// Starts a new instance rather than changing this one. The current screen stays on the
		// back stack.
		Intent intent = new Intent(owner, PensionAddBankCard.class);
		intent.putExtra("TAG", "buy");
		/* 传递产品详情 */
		intent.putExtra("productItem", owner.productItem);
		intent.putExtra("Productdetail", owner.productInfo);
		owner.startActivity(intent);
	}
}
