/*
 * Click handler for the province field that opens a list picker over allCodes, with
 * CityPickedCallback handling the chosen entry.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.R;

class ProvinceClickListener implements View.OnClickListener
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    ProvinceClickListener(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        (new ListPickerDialog(activity, view, R.string.address_province, activity.allCodes, new CityPickedCallback(this))).show();
    }
}
