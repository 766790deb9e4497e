/*
 * Click handler for the city field that makes the province come first: with no province text it
 * opens the province picker, otherwise a list picker over holderCodeCopy.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.R;

class CityClickListener implements View.OnClickListener
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    CityClickListener(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // performClick runs the province field's own click handler, so the province list opens in
        // place of the city list.
        if(activity.provinceField.getText().toString().equals(""))
            activity.provinceField.performClick();
        else
            (new ListPickerDialog(activity, view, R.string.address_city, activity.holderCodeCopy, new DistrictPickedCallback(this))).show();
    }
}
