/*
 * Opens a picker titled "国家" over the parent's options2 list, and CountrySelectCallback writes the
 * chosen string back into countryText.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.ui.dialog.ListPickerDialog;

/**
 * <p>选择国家</p>
 * <p/>
 * <p>该事件用于弹出国家列表供用户选择</p>
 */
class CountryClickListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    CountryClickListener(final PolicyChargeSortActivity parent) {
        activity = parent;
    }


    //事件触发，弹出选择框，让用户进行选择
    @Override
    public void onClick(final View v) {
        // The field's current text is handed to the dialog as well, whereas the occupation picker
        // passes only the list.
        new ListPickerDialog(activity, v, "国家", activity.options2,
                new CountrySelectCallback(this), activity.countryText
                .getText().toString()).show();
    }
}
