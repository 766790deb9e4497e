/*
 * Handles two controls on PensionBankCard by view id. One closes the screen and the other opens
 * PensionAddBankCard.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class PensionBankCardClickListener implements View.OnClickListener {

	final PensionBankCard owner;
	
	PensionBankCardClickListener(PensionBankCard activity){
		owner = activity;
	}
	
	@Override
	public void onClick(View view) {
		// Clicks from any other view id fall through the switch and do nothing.
		switch (view.getId()) {
		/* 返回方法 */
		case R.id.banknone:
			owner.finish();
			break;
		/* 添加银行卡 */
		case R.id.layout_icon_close:
			Intent intent = new Intent(owner, PensionAddBankCard.class);
			// The list screen is not finished, so going back from the add screen returns here.
			owner.startActivity(intent);
			break;
		}
	}
}
