/*
 * Handles a purse query reply for one tab, "J" or "H", and sets receiveChecked from the isExist
 * entry of the result data. When the account exists, it checks that tab's second checkbox. It then
 * either loads the wallet account or takes the id at the tab's saved index. When the account does
 * not exist, it unchecks the box and, if reloadOnMissing is set, calls onAccountMissing for the
 * tab.
 */
package com.daldetro.ebz.ui.policy.charge;

import java.util.Map;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.PurseQueryCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class LoanExistCallback implements PurseQueryCallback {
    final PolicyJieKuanActivity activity;
    /**
     * When true, a reply saying the account is missing also calls onAccountMissing for this tab.
     */
    private final boolean reloadOnMissing;
    private final String tab;

    LoanExistCallback(PolicyJieKuanActivity activity, String tab, boolean reloadOnMissing) {
        this.activity = activity;
        this.tab = tab;
        this.reloadOnMissing = reloadOnMissing;
    }

    @Override
    public void onResult(ApiResult result) {
        // With no reply, receiveChecked is cleared and the matching tab's second checkbox is
        // unchecked.
        if (result == null) {
            ToastUtils.show(this.activity, R.string.wrong_data, ResultType.WRONG);
            if (this.tab.equals("J")) {
                this.activity.receiveChecked = false;
                this.activity.receiveAccountCheck2.setChecked(false);
            } else if (this.tab.equals("H")) {
                this.activity.receiveChecked = false;
                this.activity.repayAccountCheck2.setChecked(false);
            }
        } else if (result.isSuccess()) {
            Map<String, Object> datas = result.getData();
            // Null or empty data counts as not existing; otherwise only the string "1" under
            // isExist counts as existing. A missing isExist key would throw NullPointerException
            // at the equals call.
            if (datas == null || datas.size() <= 0) {
                this.activity.receiveChecked = false;
            } else if (((String) datas.get("isExist")).equals("1")) {
                this.activity.receiveChecked = true;
            } else {
                this.activity.receiveChecked = false;
            }
            if (this.activity.receiveChecked) {
                if (this.tab.equals("J")) {
                    this.activity.receiveAccountCheck2.setChecked(true);
                    // Index -1 calls loadWalletAccount; any other index takes that entry's id from
                    // receiveAccounts as selectedReceiveId, so index 2 picks the third account.
                    if (this.activity.receiveSelectedIndex == -1) {
                        this.activity.loadWalletAccount();
                    } else {
                        this.activity.selectedReceiveId = this.activity.receiveAccounts.get(this.activity.receiveSelectedIndex).getId();
                    }
                } else if (this.tab.equals("H")) {
                    this.activity.repayAccountCheck2.setChecked(true);
                    if (this.activity.repaySelectedIndex == -1) {
                        this.activity.loadWalletAccount();
                    } else {
                        this.activity.selectedRepayId = this.activity.repayAccounts.get(this.activity.repaySelectedIndex).getId();
                    }
                }
            } else {
                if (this.tab.equals("J")) {
                    this.activity.receiveAccountCheck2.setChecked(false);
                } else if (this.tab.equals("H")) {
                    this.activity.repayAccountCheck2.setChecked(false);
                }
                if (this.reloadOnMissing) {
                    if (this.tab.equals("J")) {
                        this.activity.onAccountMissing("J");
                    } else if (this.tab.equals("H")) {
                        this.activity.onAccountMissing("H");
                    }
                }
            }
        } else {
            // A failed reply clears receiveChecked, unchecks receiveAccountCheck2 whatever the
            // tab, and shows the server's error message.
            this.activity.receiveChecked = false;
            this.activity.receiveAccountCheck2.setChecked(false);
            ToastUtils.show(this.activity, result.getErrorMessage(), ResultType.WRONG);
        }
    }
}
