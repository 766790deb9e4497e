/*
 * A click listener whose onClick is empty, so clicks on the view it is attached to change nothing
 * on the charge screen.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

/**
 * <p>不执行任何操作的点击事件</p>
 */
class PlaceholderClickListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    PlaceholderClickListener(final PolicyChargeSortActivity parent) {
        activity = parent;
    }


    // 该按钮不进行任何操作
    @Override
    public void onClick(final View v) {
    }
}
