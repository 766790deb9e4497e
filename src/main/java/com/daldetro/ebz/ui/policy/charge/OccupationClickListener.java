package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.ui.dialog.ListPickerDialog;

/**
 * <p>选择职业</p>
 * <p/>
 * <p>该事件用于弹出职业列表供用户选择</p>
 */
class OccupationClickListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    OccupationClickListener(final PolicyChargeSortActivity parent) {
        activity = parent;
    }


    /**
     * 事件触发，弹出选择框，让用户进行选择
     *
     * @param v
     */
    @Override
    public void onClick(final View v) {
        // Opens a picker titled "职业" over activity.options1; the chosen string comes back
        // through OccupationSelectCallback.
        new ListPickerDialog(activity, v, "职业", activity.options1,
                new OccupationSelectCallback(this)).show();

    }
}
