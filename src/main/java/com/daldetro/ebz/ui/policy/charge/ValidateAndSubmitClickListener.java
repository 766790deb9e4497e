/*
 * Checks the certificate and nationality form on FanxiqianCheckActivity. When the form passes, it
 * saves the values through static ValueStore setters and opens TestCodeChargeActivity. The checks
 * run in a fixed order; the first one that fails shows its own dialog and stops the click.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.entity.model.ValueStore;

/** 校验信息并进入下一界面的点击监听 */
class ValidateAndSubmitClickListener implements View.OnClickListener {

    final FanxiqianCheckActivity activity;

    ValidateAndSubmitClickListener(FanxiqianCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isFormComplete()) {
            DialogUtils.showConfirmDialog(
                    activity,
                    "您的信息待完善，可通过e宝账的联系信息变更功能修改“地址”和“联系方式”，其他信息修改请前往柜面办理。",
                    null);
        } else if (TextUtils.isEmpty(activity.phoneView.getText().toString())) {
            DialogUtils.showConfirmDialog(activity, "请选择国籍", null);
        } else if (TextUtils.isEmpty(activity.bankNumberView.getText().toString())
                && !activity.exemptCheckBox.isChecked()) {
            DialogUtils.showConfirmDialog(activity, "请填写证件有效期", null);
        } else if (!activity.isDateValid()) {
            DialogUtils.showConfirmDialog(
                    activity,
                    "证件有效期至"
                            + activity.bankNumberView.getText().toString()
                   		 	+ "，该证件已过期，不能办理业务，请到柜面办理证件更新", null);
        } else {
            // The phoneView text is stored as the nationality. The bankNumberView text is stored
            // as both the certificate validity and the end date.
            ValueStore.setNationality(activity.phoneView.getText().toString());
            ValueStore.setCertificateValidity(activity.bankNumberView.getText().toString());
            ValueStore.setCertificateEndDate(activity.bankNumberView.getText().toString());

            // With the exempt box checked, the validity is overwritten with the long-term value
            // and the flag becomes "1". Otherwise the flag is "0" and the typed date stays.
            if (activity.exemptCheckBox.isChecked()) {
                ValueStore.setCertificateValidity("长期");
                ValueStore.setCertificateValidity("长期");
                ValueStore.setLongTermFlag("1");
            } else {
                ValueStore.setLongTermFlag("0");
            }
            ValueStore.setChargeType(activity.policyType);
            ValueStore.setBankAccount(activity.accountNumber);
            ValueStore.setAmount(activity.amount);

            // The next screen receives the charge type as "POLICYTYPE" and the policy index as
            // "index".
            Intent intent = new Intent(activity, TestCodeChargeActivity.class);
            intent.putExtra("POLICYTYPE", activity.policyType);
            intent.putExtra("index", activity.policyIndex);
            activity.startActivity(intent);
        }
    }
}
