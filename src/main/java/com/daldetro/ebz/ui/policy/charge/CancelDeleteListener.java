/*
 * Serves as the cancel button of the delete confirmation dialog built by
 * DeleteBankAccountListener. Its click does nothing, so bankItems and selectedId stay as they
 * were.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

/**
 * <p>取消删除选定的银行账户</p>
 * <p/>
 * <p>该事件用于取消删除选定的银行账户</p>
 */
class CancelDeleteListener implements View.OnClickListener {
    // 父类DeleteBankAccountListener对象
    final DeleteBankAccountListener parent;

    CancelDeleteListener(final DeleteBankAccountListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final View v) {
        // 什么都不需要做
    }
}
