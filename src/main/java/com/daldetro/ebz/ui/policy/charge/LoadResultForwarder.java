/*
 * Implements RepayTrialCallback only to hand each result, null included, unchanged to
 * activity.handleResult, so all handling stays in PolicyChargeSortActivity.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.RepayTrialCallback;

//委托器，将最终执行的语句托管给父类
class LoadResultForwarder implements RepayTrialCallback {
    final PolicyChargeSortActivity activity;


    LoadResultForwarder(final PolicyChargeSortActivity parent) {
        activity = parent;
    }


    @Override
    public void onResult(final ApiResult result) {
        // 直接将执行对象交给Activity对象
        activity.handleResult(result);
    }
}
