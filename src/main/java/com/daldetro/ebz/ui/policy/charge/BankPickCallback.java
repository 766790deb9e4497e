/*
 * Applies a bank chosen in the picker opened by BankSelectClickListener: the name appears in
 * bankNameView, and the name and code are both kept on the edit screen.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.ui.dialog.CodedSelectCallback;

class BankPickCallback implements CodedSelectCallback {
    final BankSelectClickListener parent;

    BankPickCallback(final BankSelectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCodeSelected(final String name, final String code) {
        parent.activity.bankNameView.setText(name);
        // 保存所选银行的名称和代码
        parent.activity.bankName = name;
        parent.activity.bankCode = code;

    }
}
