/*
 * After validateInput passes, this saves the chosen account and records the repay account and loan
 * amount in GlobalStore. It then opens TestCodeChargeActivity with the policy index and type. The
 * repay account comes from ItemCache's selection when useLoanCheck is checked. Otherwise it is the
 * repayAccounts entry whose id matches selectedRepayId.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.app.MyApplication;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;

class LoanSubmitClickListener implements View.OnClickListener {
    final PolicyJieKuanActivity activity;

    LoanSubmitClickListener(PolicyJieKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.validateInput()) {
            Intent intent = new Intent(this.activity, TestCodeChargeActivity.class);
            this.activity.saveSelectedAccount();
            // With useLoanCheck checked, the repay bank code, account number and account name are
            // all copied from ItemCache's selected item.
            if (this.activity.useLoanCheck.isChecked()) {
                GlobalStore.setRepayBankCode(ItemCache.getSelected().getBankCode());
                GlobalStore.setRepayAccountNo(ItemCache.getSelected().getAccountNo());
                GlobalStore.setRepayAccountName(ItemCache.getSelected().getAccountName());
            } else if (!this.activity.selectedRepayId.equals("-1")) {
                // Walks repayAccounts from the last index down to 0, skipping null entries, and
                // stops at the first id equal to selectedRepayId; with three accounts it checks
                // indexes 2, 1, then 0.
                int i = this.activity.repayAccounts.size() - 1;
                while (true) {
                    if (i < 0) {
                        break;
                    }
                    ItemInfo tmpItemInfo = this.activity.repayAccounts.get(i);
                    if (tmpItemInfo != null) {
                        // While repayAccountCheck2 is checked, selectedRepayId is set on every
                        // pass to the id at repaySelectedIndex, so that entry is the one matched.
                        if (this.activity.repayAccountCheck2.isChecked()) {
                            this.activity.selectedRepayId = this.activity.repayAccounts.get(this.activity.repaySelectedIndex).getId();
                        }
                        if (this.activity.selectedRepayId.equals(tmpItemInfo.getId())) {
                            GlobalStore.setRepayBankCode(tmpItemInfo.getBankCode());
                            GlobalStore.setRepayAccountNo(tmpItemInfo.getAccountNo());
                            GlobalStore.setRepayAccountName(tmpItemInfo.getAccountName());
                            break;
                        }
                    }
                    i--;
                }
            }
            // parseDouble throws on text that is not a number, which is why validateInput runs
            // first. The value is stored back as text, so input "500" becomes "500.0".
            double loanMoney = Double.parseDouble(this.activity.loanAmountInput.getText().toString());
            GlobalStore.setLoanAmount(new StringBuilder(String.valueOf(loanMoney)).toString());
            intent.putExtra("index", this.activity.policyIndex);
            intent.putExtra("POLICYTYPE", PolicyAction.MTNTRIAL_JIEKUAN.toString());
            System.out.println("我选择的J款钱包**" + ItemCache.getSelected().getBankName() + "bankcode" + ItemCache.getSelected().getBankCode());
            System.out.println("我选择的H款钱包**" + GlobalStore.getRepayBankName() + "bankcode" + GlobalStore.getRepayBankCode());
            this.activity.startActivity(intent);
            // overridePendingTransition only affects the transition when it is called right after
            // startActivity; it is skipped when sdkVersion is 5 or below.
            if (MyApplication.sdkVersion > 5) {
                this.activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }
        }
    }
}
