/*
 * Stores the chosen gender as a code in the user info activity. radio01 sets 1, radio02 sets 2,
 * and any other id leaves the previous value in place.
 */
package com.daldetro.ebz.ui.usersettings;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.daldetro.ebz.R;

class GenderCheckedListener implements OnCheckedChangeListener {

	final UserInfoActivity activity;

	GenderCheckedListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.radio01:
				activity.gender = "1";
				break;
			case R.id.radio02:
				activity.gender = "2";
				break;
		}
	}
}
