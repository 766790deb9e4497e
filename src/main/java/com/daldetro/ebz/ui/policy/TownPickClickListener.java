/*
 * Click handler for the district field that sends the user to the first empty level, province then
 * city, and opens the picker over insuredCodeCopy only when both are filled.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.R;

class TownPickClickListener implements View.OnClickListener
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    TownPickClickListener(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Checks run top-down, so a missing province is handled before a missing city.
        if(activity.provinceField.getText().toString().equals(""))
            activity.provinceField.performClick();
        else
        if(activity.cityField.getText().toString().equals(""))
            activity.cityField.performClick();
        else
            (new ListPickerDialog(activity, view, R.string.address_district, activity.insuredCodeCopy, new TownPickedCallback(this))).show();
    }
}
