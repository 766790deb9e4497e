/*
 * Records the gender chosen in a FindPwdByPolicyActivity radio group as "M" or "F" in the
 * activity's unusedValue field.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.widget.RadioGroup;

import com.daldetro.ebz.R;

class GenderCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FindPwdByPolicyActivity activity;

    GenderCheckListener(FindPwdByPolicyActivity fidpwd) {
        activity = fidpwd;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.find_pwd_gender_male:
                activity.unusedValue = "M";
                break;
            case R.id.find_pwd_gender_female:
                activity.unusedValue = "F";
                break;
            // Any other id, including -1 when the group is cleared, keeps the previously stored
            // value.
            default:
                break;
        }
    }
}
