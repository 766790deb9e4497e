/*
 * Moves to TestCodeChargeActivity with POLICYTYPE set to MTNAA and the activity's index, after
 * saving the current account choice.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.PolicyAction;

/**
 * <p>跳转到验证码界面</p>
 * <p/>
 * <p>该事件保存当前选择后，以MTNAA类型跳转到验证码界面</p>
 */
class StartMtnaaListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    StartMtnaaListener(final PolicyChargeSortActivity parent) {
        activity = parent;
    }


    @Override
    public void onClick(final View v) {
        final Intent i = new Intent(activity, TestCodeChargeActivity.class);
        // 保存选择
        activity.saveSelectedBank();
        // saveSelectedBank has already stored the chosen account at this point, and
        // StartChargeWalletListener follows the same order with POLICYMTN92.
        i.putExtra("index", activity.index);// 将选择的序号传递给验证码界面
        i.putExtra("POLICYTYPE", PolicyAction.MTNAA.toString());
        activity.startActivity(i);
    }
}
