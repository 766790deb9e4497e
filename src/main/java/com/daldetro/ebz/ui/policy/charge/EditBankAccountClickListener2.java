/*
 * Opens PolicyEditBankInfoActivity in edit mode for the bank row at position. It sends the row's
 * id, name, number, bank name and bank code, plus the policy's branch number.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.view.View;

class EditBankAccountClickListener2 implements View.OnClickListener {
    final PolicyMtnManQieaActivity activity;

    private final int position;

    EditBankAccountClickListener2(PolicyMtnManQieaActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PolicyEditBankInfoActivity.class);
        // Each getter indexes itemList again, so position must stay valid until all extras are
        // set.
        intent.putExtra("id", activity.itemList.get(position).getId());
        intent.putExtra("accountName", activity.itemList.get(position).getAccountName());
        intent.putExtra("accountNo", activity.itemList.get(position).getAccountNo());
        intent.putExtra("bankName", activity.itemList.get(position).getBankName());
        intent.putExtra("bankCode", activity.itemList.get(position).getBankCode());
        intent.putExtra("branchNo", activity.currentPolicy.getBranchNo());
        // 修改 编辑 判断
        intent.putExtra("AddOrCompile", 1);
        // Uses the same request code 0 as AddBankAccountWithNameClickListener. Only the
        // AddOrCompile extra tells add and edit apart.
        activity.startActivityForResult(intent, 0);
    }
}
