/*
 * On click, shows a confirm dialog saying the user's information is incomplete and how the address
 * and contact details can be changed. No third argument is passed to the dialog.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;

/** 信息提示点击监听 */
class InfoTipClickListener implements View.OnClickListener {

    final FanxiqianCheckActivity activity;

    InfoTipClickListener(FanxiqianCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showConfirmDialog(
                activity,
                "您的信息待完善，可通过e宝账的联系信息变更功能修改“地址”和“联系方式”，其他信息修改请前往柜面办理。",
                null);

    }
}
