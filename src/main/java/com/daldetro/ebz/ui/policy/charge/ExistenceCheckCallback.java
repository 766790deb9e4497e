package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.PurseQueryCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Map;
import com.daldetro.ebz.R;

/**
 * Sets pendingFlag (the wallet exists) from the "isExist" flag and syncs the auto-charge box and the selected account
 * to it.
 */
class ExistenceCheckCallback implements PurseQueryCallback {
    // 持有PolicyChargeSortActivity对象的引用
    final PolicyChargeSortActivity activity;
    /**
     * When true and no account exists, the user is asked to add a bank account.
     */
    private final boolean reloadIfEmpty;

    ExistenceCheckCallback(final PolicyChargeSortActivity parent,
                           final boolean reloadIfEmpty) {
        activity = parent;
        this.reloadIfEmpty = reloadIfEmpty;
    }


    @Override
    public void onResult(final ApiResult result) {
        // A null result counts as no account: pendingFlag becomes false and the box is unchecked.
        if (result == null) {
            ToastUtils.show(activity, R.string.pub_network_error,
                    ResultType.WRONG);
            activity.pendingFlag = false;
            activity.accountCheck.setChecked(false);
            return;
        }


        if (result.isSuccess()) {
            final Map<String, Object> resultMap = result.getData();
            // Only the string "1" counts as existing; an empty or null map means no account.
            if (resultMap != null && resultMap.size() > 0) {
                if (((String) resultMap.get("isExist")).equals("1")) {
                    activity.pendingFlag = true;
                } else {
                    activity.pendingFlag = false;

                }
            } else {
                activity.pendingFlag = false;

            }

            // 如果存在，勾选该选择框
            if (activity.pendingFlag) {
                activity.accountCheck.setChecked(true);
                // selectedIndex -1 means nothing was chosen, so the first bank is selected;
                // otherwise that row's id goes into selectedId.
                if (-1 == activity.selectedIndex) {
                    activity.addBankInfo();
                } else {
                    activity.selectedId = activity.bankItems
                            .get(activity.selectedIndex).getId();
                }
            } else {
                // 如果不存在，取消勾选
                activity.accountCheck.setChecked(false);
                if (reloadIfEmpty) {
                    activity.showOpenPurseDialog();
                }
            }
        } else {
            // A failed request is treated as no account and its error message is shown.
            activity.pendingFlag = false;
            activity.accountCheck.setChecked(false);
            ToastUtils.show(activity, result.getErrorMessage(),
                    ResultType.WRONG);
        }
    }
}
