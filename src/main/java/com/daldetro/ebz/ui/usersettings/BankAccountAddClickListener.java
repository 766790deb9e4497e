/*
 * Add-card button that starts PolicyEditBankInfoActivity for result with AddOrCompile 0 and
 * request code 0. It starts it from BankAccountActivity, so the result returns to that activity.
 */
package com.daldetro.ebz.ui.usersettings;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.policy.charge.PolicyEditBankInfoActivity;

/**
 * 添加银行卡：打开银行卡编辑界面 (新增)，返回后重新拉取银行卡
 */
class BankAccountAddClickListener implements View.OnClickListener {
	final BankAccountActivity activity;

	BankAccountAddClickListener(BankAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PolicyEditBankInfoActivity.class);
		intent.putExtra("AddOrCompile", 0);
		activity.startActivityForResult(intent, 0);
	}
}
