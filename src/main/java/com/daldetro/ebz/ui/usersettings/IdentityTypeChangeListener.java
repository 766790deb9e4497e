/*
 * Keeps the activity's gender code in step with the radio group: male sets "1" and female sets
 * "2". Any other checked id, such as -1 when the group is cleared, leaves gender as it was.
 */
package com.daldetro.ebz.ui.usersettings;

import android.widget.RadioGroup;

import com.daldetro.ebz.R;

class IdentityTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final IdentityAuthenticationActivity activity;

    IdentityTypeChangeListener(IdentityAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.radiobutton_male:
                this.activity.gender = "1";
                break;
            case R.id.radiobutton_female:
                this.activity.gender = "2";
                break;
        }
    }
}
