package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.policy.entity.model.ItemCache;

/**
 * <p>跳转到验证码界面</p>
 * <p/>
 * <p>该事件保存当前选择后，以POLICYMTN92类型跳转到验证码界面</p>
 */
class StartChargeWalletListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    StartChargeWalletListener(final PolicyChargeSortActivity parent) {
        activity = parent;
    }


    @Override
    public void onClick(final View v) {
        // Saves the selection before the extras are read, so ItemCache holds the current choice.
        final Intent i = new Intent(activity, TestCodeChargeActivity.class);
        // 保存选择
        activity.saveSelectedBank();
        // Reads ItemCache.getSelected() twice, so that call must not return null once
        // saveSelectedBank has run.
        System.out.println("我选择的交费钱包**"
                + ItemCache.getSelected().getBankName() + "bankcode"
                + ItemCache.getSelected().getBankCode());

        i.putExtra("index", activity.index);// 将选择的序号传递给验证码界面
        // The verification screen is told to act as POLICYMTN92; StartMtnaaListener sends MTNAA
        // instead.
        i.putExtra("POLICYTYPE", PolicyAction.POLICYMTN92.toString());
        activity.startActivity(i);
    }
}
