/*
 * Keeps the person-info activity's gender string in step with the gender radio group, copying the
 * label text of whichever button is checked.
 */
package com.daldetro.ebz.ui.claim;

import android.widget.RadioGroup;

class PersonInfoRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final ClaimAccidentPersonInfoActivity activity;

    PersonInfoRadioListener(ClaimAccidentPersonInfoActivity claimAccidentPersonInfoActivity)
    {
        activity = claimAccidentPersonInfoActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i)
    {
        // The id is read from the group, not from the argument; when neither known button is
        // checked, as after clearCheck gives -1, gender keeps its old value.
        int j = radioGroup.getCheckedRadioButtonId();
        if(j == com.daldetro.ebz.R.id.male)
            activity.gender = activity.maleButton.getText().toString();
        if(j == com.daldetro.ebz.R.id.female)
            activity.gender = activity.femaleButton.getText().toString();
    }
}
