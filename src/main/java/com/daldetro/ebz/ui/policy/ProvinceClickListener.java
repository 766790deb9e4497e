package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.ui.dialog.ListPickerDialog;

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
        (new ListPickerDialog(activity, view, 2131296716, activity.allCodes, new CityPickedCallback(this))).show();
    }
}
