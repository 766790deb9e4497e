/*
 * Submits the payment choice. It requires valid input and a chosen account, then picks the next
 * screen by ChargeChecks.checkLoanLimit. It caches the chosen row as ItemInfo in ItemCache and
 * saves the start date in GlobalStore before starting the next activity.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.view.View;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.util.ChargeChecks;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class SubmitPaymentClickListener implements View.OnClickListener {

    final PolicyMtnManQieaActivity activity;

    SubmitPaymentClickListener(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Nothing happens unless validateInput passes; any messages come from that method.
        if (activity.validateInput()) {
            // Either the bank-account box or the wallet option has to be checked; otherwise
            // "请选择账户" (please choose an account) is shown.
            if (!(activity.agreeCheckBox.isChecked() || activity.optionCheckBox.isChecked())) {
                ToastUtils.show(activity, "请选择账户", ResultType.WRONG);
                return;
            }
            // "-1" is the no-selection value set by AccountTypeToggleListener. An empty itemList
            // is rejected the same way.
            if (activity.selectedItemId.equals("-1") || activity.itemList.size() < 1) {
                ToastUtils.show(activity, "请选择银行账户", ResultType.WRONG);
                return;
            }

            Intent intent;
            if(ChargeChecks.checkLoanLimit(activity)){
                intent = new Intent(activity, FanxiqianCheckActivity.class);
            } else {
                intent = new Intent(activity, TestCodeChargeActivity.class);
            }
            intent.putExtra("index", activity.policyIndex);
            // With the wallet option checked, the row at selectedItemIndex replaces any selected
            // id before the lookup below.
            if(activity.optionCheckBox.isChecked()){
                activity.selectedItemId = activity.itemList.get(activity.selectedItemIndex).getId();
            }
            for (int i = 0; i < activity.itemList.size(); i++) {
                // The first row whose id matches is cached with empty first and last ItemInfo
                // fields. If none matches, ItemCache keeps whatever it held before.
                if (activity.itemList.get(i).getId().equals(activity.selectedItemId)) {
                    ItemCache.setSelected(new ItemInfo(
                            "",
                            activity.itemList.get(i).getAccountNo(),
                            activity.itemList.get(i).getAccountName(),
                            activity.itemList.get(i).getBankName(),
                            activity.itemList.get(i).getBankCode(),
                            ""));
                    break;
                }
            }
            System.out.println("我选择的交费钱包**"
                    + ItemCache.getSelected().getBankName()
                    + "bankcode" + ItemCache.getSelected().getBankCode());
            // The start date is stored before the next screen starts, so that screen can read it
            // from GlobalStore.
            GlobalStore.setStartDate(activity.startDateText.getText()
                    .toString());
            // 跳转下一个activity,将参数传给它,不用返回
            intent.putExtra("POLICYTYPE", PolicyAction.MtNMANQIEA.toString());
            intent.putExtra("index", activity.policyIndex);
            activity.startActivity(intent);
        }
    }
}
