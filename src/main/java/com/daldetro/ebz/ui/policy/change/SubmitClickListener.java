/*
 * Validates the account-change form on submit. When it passes, the chosen account is cached in
 * ItemCache and TestCodeMangeActivity is started with the policy index, account index, mtnType and
 * POLICYTYPE extras. The checks run in order, and each failure shows a toast and stops: the
 * authorization agreement must be ticked, and authCheckBox or changeCheckBox must be ticked. A
 * lone non-bank entry cannot be authorized. checkTongYiKaXinJia on the cached account number can
 * also block the jump.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.constant.CommonConstants;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class SubmitClickListener implements View.OnClickListener {
	
	final PolicyAccountManageChangeActivity activity;

	SubmitClickListener(PolicyAccountManageChangeActivity activity) {
		this.activity=activity;
	}

	public void onClick(View view) {

		if (activity.checkBox.isChecked() == false) {
			ToastUtils.show(this.activity, "请阅读并同意银行转账授权书",
					ResultType.WRONG);
			return;
		}
		if (activity.authCheckBox.isChecked() == false
				&& activity.changeCheckBox.isChecked() == false) {
			ToastUtils.show(this.activity, "请选择账户", ResultType.WRONG);
			return;
		}

		// With authCheckBox ticked and only one entry, whose bank code is NON_BANK_CODE, there is
		// no real bank account to pick.
		if (activity.authCheckBox.isChecked()
				&& this.activity.accountList.size() == 1
				&& this.activity.accountList.get(0).getBankCode().equals(CommonConstants.NON_BANK_CODE)) {
			ToastUtils.show(this.activity, "请选择银行账户", ResultType.WRONG);
			return;
		}

		// The authorization path needs selectedAccountId as set by AccountCheckedListener; the
		// value "-1" sends control to the else branch instead.
		if (activity.authCheckBox.isChecked() && this.activity.selectedAccountId.equals("-1") == false) {
			boolean checkTong = false;
			Intent intent = new Intent(this.activity, TestCodeMangeActivity.class);
			intent.putExtra("index", this.activity.policyIndex);
			intent.putExtra("yishiyongIndex", this.activity.accountIndex);
			intent.putExtra("mtnType", this.activity.mtnType);

			// Linear search for the row whose id equals selectedAccountId. The first match is
			// added to ItemCache, and ItemCache.getSelected then supplies the account number
			// checked below.
			for (int i = 0; i < this.activity.accountList.size(); i++) {
				if (this.activity.accountList.get(i).getId().equals(this.activity.selectedAccountId)) {
					ItemCache
							.addItem(new ItemInfo(
									"",
									this.activity.accountList.get(i)
											.getAccountNo(),
									this.activity.accountList.get(i)
											.getAccountName(),
									this.activity.accountList.get(i)
											.getBankName(),
									this.activity.accountList.get(i)
											.getBankCode(), ""));
					break;
				}
			}

			checkTong = this.activity.checkTongYiKaXinJia(ItemCache.getSelected()
					.getAccountNo());
			if (checkTong) {
				ToastUtils.show(this.activity, "请选择新的银行账户",
						ResultType.WRONG);
				return;
			}

			intent.putExtra("POLICYTYPE",
					PolicyAction.ACCOUNTMANAGE.toString());
			this.activity.startActivity(intent);
		} else {
			if (activity.changeCheckBox.isChecked()) {
				boolean checkTong = false;
				Intent intent = new Intent(this.activity,TestCodeMangeActivity.class);
				intent.putExtra("index", this.activity.policyIndex);
				intent.putExtra("yishiyongIndex", this.activity.accountIndex);
				intent.putExtra("mtnType", this.activity.mtnType);

				// The change path uses selectedIndex rather than an id. With -1 nothing is cached,
				// nothing is started and no toast appears.
				if (this.activity.selectedIndex != -1) {
					ItemCache
							.addItem(new ItemInfo(
									"",
									this.activity.accountList.get(this.activity.selectedIndex)
											.getAccountNo(),
									this.activity.accountList.get(this.activity.selectedIndex)
											.getAccountName(),
									this.activity.accountList.get(this.activity.selectedIndex)
											.getBankName(),
									this.activity.accountList.get(this.activity.selectedIndex)
											.getBankCode(), ""));

					checkTong = this.activity
							.checkTongYiKaXinJia(ItemCache.getSelected()
									.getAccountNo());
					if (checkTong) {
						ToastUtils.show(this.activity, "请选择新的银行账户",
								ResultType.WRONG);
					} else {
						intent.putExtra("POLICYTYPE",
								PolicyAction.ACCOUNTMANAGE.toString());// 增加POLICYTYPE
						this.activity.startActivity(intent);
					}
				}
			} else {
				// Reached when authCheckBox is ticked but selectedAccountId is "-1" and
				// changeCheckBox is not ticked.
				ToastUtils.show(this.activity, "请选择银行账户", ResultType.WRONG);
				return;
			}
		}
	}

}
