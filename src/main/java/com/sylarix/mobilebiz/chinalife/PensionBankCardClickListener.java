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
		switch (view.getId()) {
		/* 返回方法 */
		case R.id.bankcard_btn_left:
			owner.finish();
			break;
		/* 添加银行卡 */
		case R.id.financequery_bankcard_addbtn:
			Intent intent = new Intent(owner, PensionAddBankCard.class);
			owner.startActivity(intent);
			break;
		}
	}
}
